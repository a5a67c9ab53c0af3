/*
 * Connects ad state and view-model flows to ad display and UI updates. Each observe method is a
 * suspend collector that passes its flow's values to a collector object built with this handler.
 * onAdStateChanged maps each AdState to three things: a swipe-count reset, system bar and fragment
 * refreshes in UiStateHolder, and a Boolean passed to interCallback.
 */
package app.wallpapers.unicorn.view.activity.handlers

import app.ads.admob.AdState
import app.ads.admob.AppOpenAdManager
import app.ads.handlers.AdMobViewModel
import app.wallpapers.unicorn.view.activity.MainActivity
import app.wallpapers.viewmodel.SharedViewModel
import androidx.appcompat.app.AppCompatActivity
import logging.Logger
import lifecycle.ForegroundTracker
import app.res2.ColorResources

class AdHandler(
    private val adMobViewModel: AdMobViewModel,
    private val appOpen: AppOpenAdManager,
    private val sharedVm: SharedViewModel,
    private val interCallback: (Boolean) -> Unit
) {
    val log = Logger(false, AdHandler::class.java.simpleName)

    fun onAdStateChanged(state: AdState) {
        log.d()
        // Any of these four states resets the shared swipe count, whether the ad appeared or
        // failed.
        val resetSwipes =
            state in listOf(
                AdState.SHOWING,
                AdState.VISIBLE,
                AdState.FAILED_TO_LOAD,
                AdState.FAILED_TO_SHOW
            )
        if (resetSwipes) sharedVm.resetImageSwipeCount()

        // interCallback gets true only for SHOWING, and CLOSED reapplies the current fragment's
        // bar and nav state before reporting false.
        when (state) {
            AdState.SHOWING -> {
                UiStateHolder.updateSystemBars(
                    statusBarColor = ColorResources.background,
                    showSystemUI = true,
                    showStatusBar = true,
                )
                interCallback(true)
            }
            AdState.CLOSED -> {
                UiStateHolder.refreshCurrentFragment()
                interCallback(false)
            }
            else -> interCallback(false)
        }
    }

    fun showInterstitial(activity: AppCompatActivity) {
        log.d()
        adMobViewModel.showInterstitial(activity)
    }

    fun showAppOpenAd(activity: AppCompatActivity) {
        log.d()
        appOpen.showAdIfAvailable(activity)
    }

    /**
     * Does not return until the flow completes or the coroutine is cancelled, so each observe
     * method needs its own coroutine.
     */
    suspend fun observeInterState() {
        adMobViewModel.interstitialState.collect(InterStateCollector(this))
    }

    suspend fun observeShowInterBySwipes(activity: AppCompatActivity) {
        sharedVm.swipeCount.collect(ShowInterBySwipesCollector(this, activity))
    }

    suspend fun observeShowInterRequest(activity: AppCompatActivity) {
        sharedVm.requestInterstitial.collect(ShowInterRequestCollector(this, activity))
    }

    fun showAppOpenOnResume(activity: MainActivity) {
        // The app-open ad on resume is gated by ForegroundTracker; showAppOpenAd has no such check.
        if (ForegroundTracker.isEnabled()) appOpen.showAdIfAvailable(activity)
    }
}
