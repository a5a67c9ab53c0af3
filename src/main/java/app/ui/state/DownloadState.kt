package app.ui.state

/**
 * Represents the state of a wallpaper download operation.
 *
 * This sealed class is used to communicate the progress and result of a download
 * to the UI.
 */
sealed class DownloadState {

    /** Indicates that the download has just begun. */
    data object Started : DownloadState()

    /**
     * Represents a successful download.
     *
     * @param imageId The unique identifier of the downloaded image.
     * @param localUri The local URI of the saved image, as a string.
     */
    data class Success(val imageId: String, val localUri: String) : DownloadState()

    /**
     * Represents a failed download attempt.
     *
     * @param imageId The unique identifier of the image that failed to download.
     * @param errorMessage A message describing the failure.
     */
    data class Error(val imageId: String, val errorMessage: String) : DownloadState()
}
