package app.wallpapers.download

/**
 * Downloading is emitted on start. Success and Failure carry the image ID of the download that
 * ended plus its ".jpg" file name, and stay current until the next download.
 */
sealed class DownloadState {
    data class Downloading(val imageId: String) : DownloadState()
    data class Success(val imageId: String, val fileName: String, val localUri: String) : DownloadState()
    data class Failure(val imageId: String, val fileName: String, val reason: String) : DownloadState()
    data object Idle : DownloadState()
}
