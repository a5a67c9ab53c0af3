/*
 * Watches the preload view model's Boolean state while the activity is at least started. Once the
 * state is true, it starts cache work and cancels the activity's remoteJob. Each new STARTED
 * window creates a fresh collector, and each value gets its own handler.
 */
package app.wallpapers.unicorn.welcome

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.collectLatest

internal class RemoteDataLaunchBlock(private val activity: WelcomeActivity) {

    suspend fun run() {
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            RemoteDataCollectBlock(activity).run()
        }
    }

    private class RemoteDataCollectBlock(private val activity: WelcomeActivity) {

        suspend fun run() {
            // With collectLatest, a newer value cancels a handle call that is still suspended, so
            // a slow startCacheWork can be interrupted by the next state.
            activity.preloadVm.getState().collectLatest { value ->
                val handler = RemoteDataStateHandler(activity)
                handler.handle(value)
            }
        }

        private class RemoteDataStateHandler(private val activity: WelcomeActivity) {

            suspend fun handle(value: Boolean) {
                activity.log.i("Remote data entered state: $value")
                if (value) {
                    activity.cacheVm.startCacheWork()
                    // A null remoteJob is skipped, and the cache work is still started.
                    activity.remoteJob?.cancel()
                }
            }
        }
    }
}
