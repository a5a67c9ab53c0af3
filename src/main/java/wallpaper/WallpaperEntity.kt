/*
 * Holds one wallpaper's metadata, six remote image URLs, local cache and download URIs, and
 * favorite and ad flags.
 */
package wallpaper

data class WallpaperEntity(
    val id: Int? = null,
    val imageId: String,
    val fileName: String,
    val tagsList: List<String>,
    val categoryList: List<String>,
    val uploadedDate: Long,

    val thumbUrl: String,
    val lowerResUrl: String,
    val mediumResUrl: String,
    val highResUrl: String,
    val highestResUrl: String,
    val originalResUrl: String,

    val cachedThumbUri: String?,
    val downloadedUri: String?,
    val cachedFullUri: String?,

    val isFavorite: Boolean,
    val isAds: Boolean,
) {

    /**
     * Returns a copy with only downloadedUri replaced, leaving this instance unchanged; passing
     * null clears the URI.
     */
    fun withDownloadedUri(newUri: String?): WallpaperEntity {
        return this.copy(downloadedUri = newUri)
    }
}
