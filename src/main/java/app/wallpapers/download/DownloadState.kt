package app.wallpapers.download

/**
 * Downloading is emitted on start. Success and Failure carry the current image ID plus the ".jpg"
 * file name. Idle follows only a Success.
 */
sealed class DownloadState {
    data class Downloading(val imageId: String) : DownloadState()
    data class Success(val imageId: String, val fileName: String, val localUri: String) : DownloadState()
    data class Failure(val imageId: String, val fileName: String, val reason: String) : DownloadState()
    data object Idle : DownloadState()
}
