/*
 * Holds the remote image repository and a shared flow of fetched wallpaper lists.
 * fetchRemoteWallpapers launches FetchRemoteWallpapersCoroutine in the given scope, which pushes
 * lists into _remoteWallpapers, and consumers read them through the read-only remoteWallpapers.
 */
package app.wallpapers.viewmodel.handlers

import app.core.data.remote.cloudflare.CloudflareImageRepository
import logging.Logger
import wallpaper.WallpaperEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class RemoteHandler(
    internal val remoteRepository: CloudflareImageRepository,
) {
    internal val log = Logger(false, RemoteHandler::class.java.simpleName)

    /**
     * Default settings keep no replay or buffer, so a list emitted before anyone subscribes is
     * dropped.
     */
    internal val _remoteWallpapers: MutableSharedFlow<List<WallpaperEntity>> = MutableSharedFlow()

    /**
     * The remote wallpapers coming from the server.
     */
    val remoteWallpapers: SharedFlow<List<WallpaperEntity>> = _remoteWallpapers.asSharedFlow()

    /**
     * Starts collecting the remote wallpapers in [scope]; subscribe to [remoteWallpapers] first.
     */
    fun fetchRemoteWallpapers(scope: CoroutineScope): Job =
        scope.launch { FetchRemoteWallpapersCoroutine(this@RemoteHandler).invoke() }

    companion object {
        private const val FIRST_REQUEST_SIZE = 100
    }
}
