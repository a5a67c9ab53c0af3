/*
 * Streams wallpaper lists from the remote repository into the handler's shared flow. invoke drops
 * null lists, logs the start and any upstream error, then hands each list to
 * RemoteWallpapersCollector, which forwards only non-empty lists to _remoteWallpapers. An upstream
 * error handled by catch is logged and ends collection without being rethrown, so the launched job
 * completes normally.
 */
package app.wallpapers.viewmodel.handlers

import wallpaper.WallpaperEntity
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onStart

class FetchRemoteWallpapersCoroutine(
    private val remoteHandler: RemoteHandler,
) {

    class RemoteWallpapersCollector(
        private val remoteHandler: RemoteHandler,
    ) : FlowCollector<List<WallpaperEntity>> {

        override suspend fun emit(value: List<WallpaperEntity>) {
            handleWallpapers(wallpaperList = value)
        }

        /**
         * Emits non-empty remote wallpaper lists into the shared flow
         */
        private suspend fun handleWallpapers(wallpaperList: List<WallpaperEntity>) {
            remoteHandler.apply {
                log.v {
                    buildString {
                        append("Remote firstSize is:")
                        append(' ').append(wallpaperList.size)
                    }
                }
                // Empty lists are only logged, so subscribers never receive an empty list from
                // this path.
                if (wallpaperList.isEmpty()) {
                    log.v { "Remote wallpapers list is empty" }
                } else {
                    // Suspends until every current subscriber has taken the list, and with no
                    // subscriber the list is simply lost.
                    _remoteWallpapers.emit(value = wallpaperList)
                    log.v {
                        buildString {
                            append("Remote firstSize is:")
                            append(' ').append(wallpaperList.size)
                        }
                    }
                }
            }
        }
    }

    /**
     * Collects the remote wallpapers from the repository into [RemoteHandler.remoteWallpapers]
     */
    suspend fun invoke() {
        remoteHandler.remoteRepository.allMappedImages
            .filterNotNull()
            .onStart { remoteHandler.log.v { "Remote onStart: " } }
            .catch { remoteHandler.log.v { "Remote catch: $it" } }
            .collect(
                collector = RemoteWallpapersCollector(remoteHandler = remoteHandler)
            )
    }
}
