package app.ads.handlers

import ads.NativeAdItem

/**
 * Only logs the list size; nativeAds is neither stored nor changed.
 */
fun observeInlineJob(viewModel: AdMobViewModel, nativeAds: List<NativeAdItem>) = viewModel.log.d("observe size: ${nativeAds.size}")
