/*
 * Suspends the caller while the view model's native handler fills its pool.
 */
package app.ads.handlers

suspend fun fillPoolJob(viewModel: AdMobViewModel) = viewModel.nativeHandler.fillPool()
