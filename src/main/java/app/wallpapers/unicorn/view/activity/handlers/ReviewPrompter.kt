/*
 * Wraps the Play In-App Review flow for an activity. handleReviewInfoResult stores the ReviewInfo
 * from a request task and sets isTaskSuccessful. launchReviewFlow then starts the flow with that
 * info, so it needs a prior successful result. observeReviewTrigger suspends while collecting
 * reviewRequest into a collector built with this prompter.
 */
package app.wallpapers.unicorn.view.activity.handlers

import app.wallpapers.unicorn.view.activity.BaseMainActivity
import app.wallpapers.viewmodel.SharedViewModel
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewException
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import logging.Logger

class ReviewPrompter(
    private val activity: BaseMainActivity,
    private val sharedViewModel: SharedViewModel
) {
    private val log = Logger(true, ReviewPrompter::class.java.simpleName)
    /**
     * Set only by a successful handleReviewInfoResult; reading it before that throws, and
     * launchReviewFlow's catch logs that exception.
     */
    private lateinit var reviewInfo: ReviewInfo
    var isTaskSuccessful: Boolean = false


    val reviewManager: ReviewManager by lazy { createReviewManager() }

    private fun createReviewManager(): ReviewManager {
        val context = activity.applicationContext
            ?: activity
        return ReviewManagerFactory.create(context)
    }

    fun handleReviewInfoResult(task: Task<*>) {
        if (task.isSuccessful) {
            reviewInfo = task.result as ReviewInfo
            isTaskSuccessful = true
        } else {
            isTaskSuccessful = false
            // A failed task is expected to carry a ReviewException; any other exception type makes
            // this cast throw.
            val err = task.exception as ReviewException
            log.e("${err.errorCode}")
        }
    }

    fun onReviewFlowComplete(task: Task<*>) {
        log.d()
    }

    fun launchReviewFlow() {
        try {
            reviewManager.launchReviewFlow(activity, reviewInfo)
                .addOnCompleteListener(::onReviewFlowComplete)
        } catch (e: Exception) {
            log.e("$e")
        }
    }

    suspend fun observeReviewTrigger() {
        sharedViewModel.reviewRequest.collect(ReviewFlowCollector(this))
    }


}
