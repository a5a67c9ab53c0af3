package app.core.data.remote.cloudflare

import kotlinx.coroutines.flow.FlowCollector

/**
 * Catch handler for the getAllMappedImagesByFilter flow: logs the error and emits an empty list.
 */
internal suspend fun FlowCollector<List<CloudflareImageRepository.ImageResponseData>>.handleFilterError(
  repository: CloudflareImageRepository,
  error: Throwable,
) {
  // The error goes to the debug log rather than error level. The empty emit then stands in for any
  // partial results.
  repository.log.d("filterImages flow cancelled: $error")
  emit(emptyList())
}
