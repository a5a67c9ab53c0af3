/*
 * Logs how the filter image flow ended: any error at error level, otherwise a debug completion
 * message.
 */
package app.core.data.remote.cloudflare

/**
 * Completion logging for the getAllMappedImagesByFilter flow.
 */
internal fun logFilterError(
  repository: CloudflareImageRepository,
  error: Throwable?,
) {
  if (error != null) {
    repository.log.e("filterImages fetch failed: $error")
  } else {
    repository.log.d("filterImages fetch completed")
  }
}
