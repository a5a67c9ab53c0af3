/*
 * Fills the local wallpaper database and exposes when that work is done. Offline, reload marks the
 * work done at once. Online, it starts a collector that inserts each list from the remote
 * handler's flow, then starts the remote fetch. Both jobs run in viewModelScope and are cancelled
 * in onCleared.
 */
package alr.wallpapers.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import alr.core.utils.network.status.NetworkObserver
import logging.Logger
import app.wallpapers.viewmodel.handlers.LocalHandler
import app.wallpapers.viewmodel.handlers.RemoteHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class PreloadViewModel(
    private val remoteHandler: RemoteHandler,
    private val localHandler: LocalHandler,
    private val networkObserver: NetworkObserver
) : ViewModel(){

    private val log = Logger(false, PreloadViewModel::class.java.simpleName)

    /**
     * Holds the local handler's own dbWorkDone object, and getState returns it.
     */
    private val state = localHandler.dbWorkDone

    override fun onCleared() {
        remoteJob?.cancel()
        insertJob?.cancel()
    }

    private var remoteJob: Job? = null
    private var insertJob: Job? = null

    fun reload() {
        if(!networkObserver.isOnline) {
            log.info("Remote Wallpapers already added to db.")
            localHandler.markDbWorkDone()
        } else {
            log.info("Cancel jobs.")
            // Cancelling the old collector first means repeated reloads leave only one collector
            // inserting.
            insertJob?.cancel()
            log.info("Start collect Remote Wallpapers.")
            insertJob = viewModelScope.launch {
                remoteHandler
                    .remoteWallpapers
                    .onStart {
                        log.info("Collecting Remote Wallpapers")
                    }
                    .catch {
                        log.info("Remote Wallpapers collection error.")
                    }
                    .collect {
                        log.info("Downloaded sample wallpapers")
                        val wallpapers = it.asSequence()
                        val onInserted: (Long) -> Unit = { localHandler.markDbWorkDone() }
                        localHandler.insertRemoteToDb(wallpapers = wallpapers, onInserted)
                    }
            }

            log.info("Cancel pending jobs.")
            remoteJob?.cancel()
            // The returned Job is kept so the next reload or onCleared can cancel the fetch.
            remoteJob = remoteHandler.fetchRemoteWallpapers(viewModelScope)
        }
    }

    fun getState()= state
}
