package app.wallpapers.unicorn.view.wallpaper

import app.wallpapers.download.DownloadState
import app.wallpapers.unicorn.view.activity.handlers.UiStateHolder
import kotlinx.coroutines.delay
import app.res2.Strings

/**
 * Suspending function that reacts to download events and updates the UI accordingly.
 *
 * - If [DownloadState.Downloading] is received, it cancels any pending confirmation jobs.
 * - If [DownloadState.Failure], it shows a failure message for 1.2 seconds, then hides the loading state.
 * - If [DownloadState.Success], it triggers the confirmation UI and hides the loading state.
 */
internal suspend fun WallpaperFragment.observeDownloading(state: DownloadState) {
    when (state) {
        is DownloadState.Downloading -> {
            // A new download cancels and forgets any pending confirmation, so a confirmation from
            // an earlier download cannot fire.
            confirmationJob?.cancel()
            confirmationJob = null
        }
        is DownloadState.Failure -> {
            binding.txtTitle.text = getString(Strings.failedToDownloadImage)
            // The failure text stays up for 1.2 s before loading hides. The success path hides
            // loading immediately.
            delay(1200)
            setLoadingVisible(false)
        }
        is DownloadState.Success -> {
            UiStateHolder.showDownloadConfirmation()
            setLoadingVisible(false)
        }
        else -> {}
    }
}
