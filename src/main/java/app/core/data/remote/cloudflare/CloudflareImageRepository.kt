package app.core.data.remote.cloudflare

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import logging.Logger
import wallpaper.WallpaperEntity

/**
 * The remote wallpaper list: every page of the image server's list, each mapped to entities.
 */
class CloudflareImageRepository(private val fetcher: CloudflareImageFetcher) {

    internal val log = Logger(false, CloudflareImageRepository::class.java.simpleName)

    /**
     * The token of the next page; null before the first page and after the last.
     */
    var continuationToken: String? = null

    val gson: Gson by lazy { GsonBuilder().create() }

    data class ImageResponseData(
        val id: String,
        val filename: String,
        val tag: List<String>,
        val category: List<String>,
        val uploaded: String,
        val requireSignedURLs: Boolean,
        val variants: List<String>,
    )

    /**
     * getOrThrow rethrows the fetcher's failure, so callers see HTTP and I/O errors as exceptions.
     */
    suspend fun fetchPage(perPage: Int, token: String?): String =
        fetcher.fetchRawImagesResponse(fetcher.pageUrl(perPage, token)).getOrThrow()

    /**
     * Emits each page's images as they arrive; a failure ends the pages with an empty list.
     */
    val images: Flow<List<ImageResponseData>> = flow {
        /**
         * Reset on each collection, so a new collector starts at the first page and not where the
         * last one stopped.
         */
        continuationToken = null
        /**
         * The loop ends only once fetchImagePages leaves continuationToken null.
         */
        do {
            fetchImagePages(this@CloudflareImageRepository, PER_PAGE)
        } while (continuationToken != null)
    }
        .catch { handleImagesError(this@CloudflareImageRepository, it) }
        .onCompletion { logImagesError(this@CloudflareImageRepository, it) }

    /**
     * Maps each page separately, so entities arrive page by page and not as one list at the end.
     */
    val allMappedImages: Flow<List<WallpaperEntity>?> = images.map { page -> page.map { it.toEntity() } }

    /**
     * Variants are delivery URLs whose last segment names the variant; a missing one falls back to
     * the first variant.
     */
    private fun ImageResponseData.toEntity(): WallpaperEntity {
        // For example, variants ending in /thumb and /public give thumbUrl and originalResUrl,
        // while highResUrl falls back to the first variant. With no variants every URL is "".
        fun variant(name: String) =
            variants.firstOrNull { it.substringAfterLast('/') == name } ?: variants.firstOrNull().orEmpty()
        return WallpaperEntity(
            imageId = id,
            fileName = filename,
            tagsList = tag,
            categoryList = category,
            uploadedDate = uploadedMillis(uploaded),
            thumbUrl = variant("thumb"),
            lowerResUrl = variant("lower"),
            mediumResUrl = variant("medium"),
            highResUrl = variant("high"),
            highestResUrl = variant("highest"),
            originalResUrl = variant("public"),
            cachedThumbUri = null,
            downloadedUri = null,
            cachedFullUri = null,
            isFavorite = false,
            isAds = false,
        )
    }

    /**
     * "2024-05-01T10:20:30.123Z" in milliseconds since the epoch; the fraction is not read, and an
     * unreadable date gives 0.
     */
    private fun uploadedMillis(uploaded: String): Long =
        runCatching {
            // A new formatter on each call, because SimpleDateFormat is not thread-safe. parse
            // stops after the seconds, so the ".123Z" tail is ignored and UTC comes from the
            // timeZone set here.
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
                .apply { timeZone = TimeZone.getTimeZone("UTC") }
                .parse(uploaded)!!.time
        }.getOrDefault(0L)

    companion object {
        // The number of images requested per page.
        private const val PER_PAGE = 100
    }
}
