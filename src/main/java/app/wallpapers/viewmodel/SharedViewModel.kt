/*
 * A ViewModel shared across screens that turns UI actions into flows for swipe counts, review
 * prompts, the offline dialog, app bar and bottom-action visibility, and the wallpaper origin.
 * Construction increments the run count, seeds the dark-mode preference from the system on the
 * first run, and starts a loop that logs spent time every 3 seconds. Swipe handlers update plain
 * counters and then emit on viewModelScope. One-shot events use replay-zero shared flows, so only
 * collectors active at emit time receive them. Toggling night mode persists the new preference
 * before applying it through UiModeManager on S and above, or AppCompatDelegate below.
 */
package app.wallpapers.viewmodel

import android.app.UiModeManager.MODE_NIGHT_NO
import android.app.UiModeManager.MODE_NIGHT_YES
import android.os.Build.VERSION_CODES.S
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ads.admob.ConsentManager
import app.core.custom.extensions.setFlowValue
import alr.core.utils.network.status.NetworkObserver
import alr.core.utils.network.status.NetworkStatus
import logging.Logger
import app.ui.state.AdEvent
import app.ui.state.AppBarState
import app.ui.state.OverlayVisibility as BottomActionsState
import app.ui.state.LoadState
import app.ui.state.NavDestination
import state.OfflineDialogState
import app.ui.state.WallpaperOrigin
import theme.NightMode
import app.wallpapers.unicorn.view.activity.handlers.UiStateHolder
import app.wallpapers.viewmodel.handlers.AdaptersHandler
import app.wallpapers.viewmodel.handlers.StatsHandler
import app.prefs.SharedPrefsHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import utils.AppUtils

class SharedViewModel(private val networkObserver: NetworkObserver,
                      private val adaptersHandler: AdaptersHandler,
                      private val sharedPrefsHandler: SharedPrefsHandler,
                      private val consent: ConsentManager,
                      private val utils: AppUtils) : ViewModel() {
    private val log = Logger(false, this::class.java.simpleName)

    // scrolls
    private var onImageSwipeCount = 0
    private var onAdsSwipeCount = 0
    /**
     * Keeps the offline dialog to at most one show per ViewModel instance; nothing in this class
     * clears it.
     */
    private var isDialogOfflineAlreadyShowed = false

    private val _dialogOfflineState = MutableSharedFlow<OfflineDialogState>(replay = 0)
    val dialogOfflineState: SharedFlow<OfflineDialogState> = _dialogOfflineState.asSharedFlow()
    /**
     * Replay of 1 hands a newly attached collector the latest swipe or reset event.
     */
    private val _swipeState = MutableSharedFlow<AdEvent>(replay = 1)
    val swipeCount: SharedFlow<AdEvent> = _swipeState.asSharedFlow()

    // Interstitial request events
    private val _requestInterstitial = MutableSharedFlow<Boolean>(replay = 0)
    val requestInterstitial: SharedFlow<Boolean> = _requestInterstitial.asSharedFlow()

    private val _appBarState = MutableStateFlow<AppBarState>(AppBarState.IDLE)
    val appBarState: StateFlow<AppBarState> = _appBarState.asStateFlow()

    // in app review
    private val _reviewRequest = MutableSharedFlow<Boolean>(replay = 0)
    val reviewRequest: SharedFlow<Boolean> = _reviewRequest.asSharedFlow()

    private val _intentState = MutableStateFlow<WallpaperOrigin?>(null)
    val intentState: StateFlow<WallpaperOrigin?> = _intentState.asStateFlow()

    private val _bottomActionsState = MutableStateFlow<BottomActionsState>(BottomActionsState.Visible.INSTANCE)
    val bottomActionsState: StateFlow<BottomActionsState> = _bottomActionsState.asStateFlow()

    private val _isCarouselAnimationDone = MutableStateFlow(false)

    /**
     * The run count is incremented before it is read, so the first launch reads 1 and takes the
     * seeding branch.
     */
    init {
        sharedPrefsHandler.incrementRunCount()
        when (sharedPrefsHandler.getRunCount()) {
            1 -> sharedPrefsHandler.apply {
                // The stored flag is true only when the system nightMode equals MODE_NIGHT_YES;
                // auto, custom or no all store false.
                setDarkMode(
                    (if (utils.uiModeManager().nightMode == MODE_NIGHT_YES) NightMode.MODE_NIGHT_YES
                    else NightMode.MODE_NIGHT_NO) == NightMode.MODE_NIGHT_YES
                )
            }
        }
        // Runs off the main thread until viewModelScope is cancelled when the ViewModel is
        // cleared.
        viewModelScope.launch(Dispatchers.Default) {
            while (true) {
                delay(3000)
                StatsHandler.logSpentTime()
            }
        }
    }

    fun markCarouselAnimationDone() {
        _isCarouselAnimationDone.setFlowValue(true)
    }

    fun isCarouselAnimationDone(): Boolean = _isCarouselAnimationDone.value
    fun resetAdapters() = adaptersHandler.reset()

    /**
     * A null isAds falls into the else branch and counts as an image swipe.
     */
    fun onSwipe(isAds: Boolean?) {
        when (isAds) {
            true -> {
                StatsHandler.logAdsSwipe()
                // The counter is incremented before the coroutine launches, so the event carries
                // the new value; the third ads swipe emits OnAdsCountEvent(3).
                onAdsSwipeCount++
                viewModelScope.launch {
                    _swipeState.emit(AdEvent.OnAdsCountEvent(onAdsSwipeCount))
                }
            }
            else -> {
                StatsHandler.logImageSwipe()
                onImageSwipeCount++
                viewModelScope.launch {
                    _swipeState.emit(AdEvent.OnImageCountEvent(onImageSwipeCount))
                }
            }
        }
        log.d("onSwipe: $onImageSwipeCount")
        // Only an image count of exactly 4 requests a review. Because this check runs after either
        // branch, an ads swipe while the image count is still 4 emits another request. After
        // resetImageSwipeCount the next fourth image swipe fires again.
        if (onImageSwipeCount == 4)
            viewModelScope.launch { _reviewRequest.emit(true) }
    }

    fun isNetworkConnected() = networkObserver.isOnline
    fun clearSharedPrefs() = sharedPrefsHandler.clear()
    fun isTutorialDone() = sharedPrefsHandler.isTutorialDone()
    fun hideTips() = sharedPrefsHandler.setTutorialDone()
    val networkStatus: StateFlow<NetworkStatus> get() = networkObserver.state
    fun resetImageSwipeCount() {
        // Only the image counter is reset; the ads counter keeps growing. The emitted ResetEvent
        // replaces the replayed count for late collectors.
        onImageSwipeCount = 0
        viewModelScope.launch { _swipeState.emit(AdEvent.ResetEvent.INSTANCE) }
    }

    fun setCoilState(coilState: LoadState) = adaptersHandler.updateCoilState(coilState)
    fun showOfflineDialog() {
        if (!isDialogOfflineAlreadyShowed) {
            // The flag is set before launching, so repeated calls emit SHOW only once even if the
            // first emit has not run yet.
            isDialogOfflineAlreadyShowed = true
            viewModelScope.launch {
                _dialogOfflineState.emit(OfflineDialogState.SHOW)
            }
        }
    }

    fun setBottomActionsState(state: BottomActionsState) {
        log.d("setBottomActionsState", "setBottomActionsState: $state")
        _bottomActionsState.setFlowValue(state)
    }

    fun handleFragment(fragment: NavDestination) = UiStateHolder.setCurrentFragment(fragment)
    fun setIntentState(newState: WallpaperOrigin) {
        log.d("setIntentState", "setIntentState: $newState")
        _intentState.setFlowValue(newState)
    }

    fun toggleNightMode() {
        // Inverts the stored preference, not the mode currently in effect.
        val newMode = !sharedPrefsHandler.isDarkMode()
        sharedPrefsHandler.apply {
            setDarkMode(newMode)
        }
        utils.apply {
            // Each branch picks constants from the same API that the matching branch below applies
            // them with, UiModeManager on S and above and AppCompatDelegate otherwise.
            val value = when {
                isOnOrAbove(S) -> {
                    if (newMode) MODE_NIGHT_YES
                    else MODE_NIGHT_NO
                }

                else -> {
                    if (newMode) AppCompatDelegate.MODE_NIGHT_YES
                    else AppCompatDelegate.MODE_NIGHT_NO
                }
            }

            when {
                isOnOrAbove(S) -> uiModeManager().setApplicationNightMode(value)
                else -> AppCompatDelegate.setDefaultNightMode(value)
            }
        }
    }

    fun hasConsent(): Boolean {
        return consent.hasConsent
    }

    fun areAdaptersReady(): Boolean = adaptersHandler.isReady()
    fun updateAppBarState(position: Int) {
        // Only a position of exactly 0 counts as expanded; any other value, positive or negative,
        // maps to COLLAPSED.
        val isAtTop = position == 0
        _appBarState.setFlowValue(
            when {
                isAtTop -> AppBarState.EXPANDED
                else -> AppBarState.COLLAPSED
            }
        )
    }
}
