package app.core.data.remote.cloudflare

import kotlinx.coroutines.flow.FlowCollector

/**
 * Catch handler for the getImages flow: logs the error and emits an empty list.
 */
internal suspend fun FlowCollector<List<CloudflareImageRepository.ImageResponseData>>.handleImagesError(
  repository: CloudflareImageRepository,
  error: Throwable,
) {
  // The failure is logged at debug level. Collectors receive an empty list instead of the
  // exception.
  repository.log.d("Images flow cancelled: $error")
  emit(emptyList())
}
