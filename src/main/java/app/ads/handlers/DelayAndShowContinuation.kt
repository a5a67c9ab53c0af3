package app.ads.handlers

import kotlinx.coroutines.delay

// Waits briefly, runs the action, then cancels and clears the feedback job.
internal suspend fun AdMobInterHandler.delayAndShow(doAfterDelay: () -> Unit) {
    // The action runs 600 ms after this call.
    delay(600)
    doAfterDelay()
    // The job is cancelled before its reference is cleared.
    this.getFeedbackJob()?.cancel()
    this.clearFeedbackJob()
}
