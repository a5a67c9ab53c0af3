/*
 * Suspends the caller while the view model's inlineHandler runs its fillPool.
 */
package app.ads.handlers

suspend fun handleOnlineJob(viewModel: AdMobViewModel) = viewModel.inlineHandler.fillPool()
