package app.ads.handlers

import nativeads.NativeAdItem

/**
 * Only logs the list size; topicList is neither stored nor changed.
 */
fun observeInlineJob(viewModel: AdMobViewModel, topicList: List<NativeAdItem>) = viewModel.log.d("observe size: ${topicList.size}")
