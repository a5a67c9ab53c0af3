package app.core.data.remote.cloudflare

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Calls the Cloudflare Images "list images v2" endpoint. [baseUrl] is that endpoint; it comes from
 * the system property [BASE_URL_PROPERTY], so runs and tests point it at a server of their own.
 */
class CloudflareImageFetcher(
    private val baseUrl: String = System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL),
    private val client: OkHttpClient = OkHttpClient(),
) {

    /**
     * The URL of one page: [perPage] images from [continuationToken] on (the first page when null).
     */
    fun pageUrl(perPage: Int, continuationToken: String?): HttpUrl =
        baseUrl.toHttpUrl().newBuilder()
            .addQueryParameter("per_page", perPage.toString())
            .apply { if (continuationToken != null) addQueryParameter("continuation_token", continuationToken) }
            .build()

    /**
     * The response body of [url], or the failure: an HTTP error status or an I/O error.
     */
    suspend fun fetchRawImagesResponse(url: HttpUrl): Result<String> = withContext(Dispatchers.IO) {
        // Turns an HTTP error status or an I/O error into a failed Result instead of a throw.
        runCatching {
            // use closes the response on every path, including the error thrown for a non-success
            // status.
            client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                if (!response.isSuccessful) error("HTTP ${response.code} from $url")
                // string() reads the whole body into memory and can be called only once per
                // response.
                response.body!!.string()
            }
        }
    }

    companion object {
        const val BASE_URL_PROPERTY = "cloudflare.images.url"
        const val DEFAULT_BASE_URL = "http://127.0.0.1:8787/client/v4/accounts/local/images/v2"
    }
}
