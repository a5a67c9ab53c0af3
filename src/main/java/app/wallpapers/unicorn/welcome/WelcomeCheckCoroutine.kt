/*
 * Keeps the welcome screen up for at most about ten seconds while waiting for the cache state to
 * read true, then opens the main activity. Each number from 1 to 10 is logged and delayed one
 * second, and takeWhile checks the state after that delay. For example, if the state turns true
 * during the third second, the flow ends after about three seconds.
 */
package app.wallpapers.unicorn.welcome

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.takeWhile

internal class WelcomeCheckCoroutine(private val activity: WelcomeActivity) {

    /**
     * catch sits between onStart and onEach. It handles errors only from the number flow and
     * onStart, logs them and ends the flow normally. Errors from the delay, the predicate or the
     * collector propagate out of run.
     */
    suspend fun run() {
        // Ticks once per second for up to ten seconds, stopping early once the cache is ready
        (1..10).asFlow()
            .onStart { CacheTimerStartBlock(activity).run() }
            .catch { e -> CacheTimerErrorBlock(activity).run(e) }
            .onEach { tick -> CacheTimerDelayBlock(activity).run(tick) }
            .takeWhile { CacheTimerFinishedPredicate(activity).test() }
            .collect(CacheTimerCollector(activity))

        // This runs after takeWhile stops, after all ten ticks, or after an upstream error is
        // caught.
        activity.openMainActivity()
    }

    private class CacheTimerStartBlock(private val activity: WelcomeActivity) {
        suspend fun run() {
            activity.log.i("Cache timer starting")
        }
    }

    private class CacheTimerErrorBlock(private val activity: WelcomeActivity) {
        suspend fun run(cause: Throwable) {
            activity.log.e("Cache timer exception", cause)
        }
    }

    private class CacheTimerDelayBlock(private val activity: WelcomeActivity) {
        suspend fun run(value: Int) {
            activity.log.d("Cache timer $value")
            delay(1000)
        }
    }

    private class CacheTimerFinishedPredicate(private val activity: WelcomeActivity) {
        fun test(): Boolean {
            // This returns true while the cache is not ready, so ticking continues until the state
            // reads true.
            return !activity.cacheVm.getState().value
        }
    }

    private class CacheTimerCollector(private val activity: WelcomeActivity) : FlowCollector<Int> {
        override suspend fun emit(value: Int) {
            // The predicate saw a false state for this tick, so this opens the main activity only
            // if the state changed between that check and this emit.
            if (activity.cacheVm.getState().value) {
                activity.openMainActivity()
            }
        }
    }
}
