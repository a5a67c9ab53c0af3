/*
 * Each call reads the continuation token left on the repository by the previous call, requests
 * that page, then stores the response's token for the next call. Calls must therefore run one
 * after another to advance page by page. A missing result or images field throws before the token
 * is replaced.
 */
package app.core.data.remote.cloudflare

import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import kotlinx.coroutines.flow.FlowCollector

/**
 * Fetches one images page, stores the next continuation token and emits the parsed images.
 * Elements that fail to parse are logged and skipped.
 */
internal suspend fun FlowCollector<List<CloudflareImageRepository.ImageResponseData>>.fetchImagePages(
  repository: CloudflareImageRepository,
  perPage: Int,
) {
  val continuationToken = repository.continuationToken
  val response = repository.fetchPage(perPage, continuationToken)

  val jsonObject = repository.gson.fromJson(response, JsonObject::class.java)
  val result = jsonObject.get("result")?.asJsonObject
  val imagesArray = result
    ?.get("images")
    ?: throw IllegalArgumentException("Images array is missing from response")

  val array = imagesArray.asJsonArray
  // A null, absent or non-primitive token becomes null, which is still stored, so the next call
  // fetches without a token.
  val nextToken = result?.get("continuation_token")
    ?.takeIf { it !is JsonNull && it is JsonPrimitive }
    ?.asString
  repository.continuationToken = nextToken

  val imagesList = array.mapNotNull { element ->
    try {
      repository.log.d("Parsing image JSON object: $element")
      val imageJson = element.asJsonObject
      // Missing id, filename, uploaded or requireSignedURLs throws and drops the element; tags "a,
      // b" become ["a", "b"], and absent meta gives empty lists.
      val image = CloudflareImageRepository.ImageResponseData(
        id = imageJson.get("id").asString,
        filename = imageJson.get("filename").asString,
        tag = imageJson.get("meta")?.asJsonObject?.get("tags")
          ?.takeIf { it !is JsonNull && it is JsonPrimitive }
          ?.asString?.split(",")?.map { it.trim() }
          ?: emptyList(),
        category = imageJson.get("meta")?.asJsonObject?.get("category")
          ?.takeIf { it !is JsonNull && it is JsonPrimitive }
          ?.asString?.split(",")?.map { it.trim() }
          ?: emptyList(),
        uploaded = imageJson.get("uploaded").asString,
        requireSignedURLs = imageJson.get("requireSignedURLs").asBoolean,
        variants = imageJson.get("variants")?.asJsonArray?.mapNotNull {
          // Null and non-primitive variant entries are skipped rather than failing the image.
          it.takeIf { variant -> variant !is JsonNull && variant is JsonPrimitive }?.asString
        } ?: emptyList(),
      )
      repository.log.d("Parsed image: $image")
      image
    } catch (e: Throwable) {
      repository.log.e("Error parsing image JSON object: $e", e)
      null
    }
  }

  // One list per call, empty when every element fails to parse.
  emit(imagesList)
}
