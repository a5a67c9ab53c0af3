package app.core.data.remote.cloudflare

/**
 * Completion logging for the getImages flow.
 */
internal fun logImagesError(
  repository: CloudflareImageRepository,
  error: Throwable?,
) {
  // A null error means normal completion. Any throwable, including cancellation, is logged at
  // error level.
  if (error != null) {
    repository.log.e("Images fetch failed: $error")
  } else {
    repository.log.d("Images fetch completed")
  }
}
