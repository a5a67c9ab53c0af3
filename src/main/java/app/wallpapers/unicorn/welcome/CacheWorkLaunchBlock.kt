/*
 * Logs each value of the cache view model's state while the activity is at least started.
 * repeatOnLifecycle cancels the collection when the activity stops and starts a new collector each
 * time it starts again.
 */
package app.wallpapers.unicorn.welcome

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.FlowCollector

internal class CacheWorkLaunchBlock(private val activity: WelcomeActivity) {

    suspend fun run() {
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            CacheWorkCollectBlock(activity).run()
        }
    }

    private class CacheWorkCollectBlock(private val activity: WelcomeActivity) {

        suspend fun run() {
            activity.cacheVm.getState().collect(CacheWorkCollector(activity))
        }

        private class CacheWorkCollector(private val activity: WelcomeActivity) : FlowCollector<Boolean> {
            /**
             * The value is ignored, so true and false both log the same message.
             */
            override suspend fun emit(value: Boolean) {
                activity.log.i("Cache work started")
            }
        }
    }
}
