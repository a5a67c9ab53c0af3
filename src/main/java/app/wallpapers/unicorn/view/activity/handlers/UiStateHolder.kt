/*
 * Holds process-wide UI state, exposed as read-only StateFlows for the activity to render. Callers
 * report the current destination through setCurrentFragment, which maps it to a system-bar state
 * and a bottom-navigation state. refreshCurrentFragment and dismissDownloadConfirmation re-run
 * that mapping for the stored destination. Each bars or nav update raises a trigger counter, so
 * repeated requests with the same other fields still produce a distinct value.
 */
package app.wallpapers.unicorn.view.activity.handlers

import app.core.custom.extensions.setFlowValue
import androidx.annotation.IdRes
import navigation.DrawerState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import logging.Logger
import lifecycle.ForegroundTracker
import app.res2.ColorResources
import app.ui.state.BottomNavState
import app.ui.state.WelcomeState
import app.ui.state.NavDestination
import app.ui.state.NavDestination.FavoritesDestination
import app.ui.state.NavDestination.HomeDestination
import app.ui.state.NavDestination.MemoryGameDestination
import app.ui.state.NavDestination.MyGalleryDestination
import app.ui.state.NavDestination.SetWallpaperDestination
import app.ui.state.NavDestination.SettingsDestination
import app.ui.state.NavDestination.WallpaperDestination
import app.ui.state.SystemBarsState

object UiStateHolder {
    private val log = Logger(false, UiStateHolder::class.java.simpleName)
    private var _isOnSetWallpaper = false

    /**
     * Last destination passed to setCurrentFragment; while it is null, refresh and dismiss only do
     * their other updates.
     */
    private val _currentFragment = MutableStateFlow<NavDestination?>(null)

    private val _systemBarsState = MutableStateFlow(SystemBarsState())
    val systemBarsState = _systemBarsState.asStateFlow()

    private val _bottomNavState = MutableStateFlow(BottomNavState())
    val bottomNavState = _bottomNavState.asStateFlow()

    /**
     * Exposed as showMyGalleryDownloadTip and toggled by showDownloadConfirmation and
     * dismissDownloadConfirmation.
     */
    private val _showDownloadConfirmation = MutableStateFlow(false)
    val showMyGalleryDownloadTip = _showDownloadConfirmation.asStateFlow()

    private val _welcomeState = MutableStateFlow<WelcomeState>(WelcomeState.IdleState.INSTANCE)
    val welcomeState = _welcomeState.asStateFlow()

    private val _isConsentFinished = MutableStateFlow(false)
    val isConsentFinished = _isConsentFinished.asStateFlow()

    private val _isAds = MutableStateFlow(false)
    val isAds = _isAds.asStateFlow()

    private val _isLoading = MutableStateFlow(false)
    val isLoading = _isLoading.asStateFlow()


    /**
     * Builds a fresh state instead of copying, so omitted arguments fall back to a null selection
     * and uncheckAll false; the trigger still carries over, e.g. 3 becomes 4.
     */
    fun updateBottomNav(
        isVisible: Boolean,
        @IdRes selectedItemId: Int? = null,
        uncheckAll: Boolean = false,
    ) {
        _bottomNavState.update {
            BottomNavState(
                isVisible = isVisible,
                fragmentId = selectedItemId,
                trigger = it.trigger + 1,
                uncheckAll = uncheckAll
            )
        }
    }


    /**
     * The arguments go to SystemBarsState by position in the order color, trigger, status bar,
     * system UI, which differs from this method's parameter order, so changing either signature
     * must keep that mapping.
     */
    fun updateSystemBars(
        statusBarColor: Int,
        showSystemUI: Boolean,
        showStatusBar: Boolean,

        ) {
        _systemBarsState.update {
            SystemBarsState(
                statusBarColor,
                it.trigger + 1,
                showStatusBar,
                showSystemUI
            )
        }
    }

    /**
     * Hides the tip, then reapplies the stored destination, which restores its own nav visibility
     * after showDownloadConfirmation forced the nav visible.
     */
    fun dismissDownloadConfirmation() {
        _showDownloadConfirmation.setFlowValue(false)
        _currentFragment.value?.let { current ->
            setCurrentFragment(current)
        }
    }

    /**
     * Stores the destination first so later refreshes reapply it; the flag is true only for the
     * SetWallpaper singleton.
     */
    fun setCurrentFragment(frag: NavDestination) {
        log.d("$frag")
        _currentFragment.value = frag
        _isOnSetWallpaper = frag == SetWallpaperDestination.INSTANCE

        // Every branch updates the system bars and then the bottom nav, and each update bumps its
        // own trigger.
        when (frag) {

            is FavoritesDestination -> {
                val selectedItemId = frag.fragmentId
                updateSystemBars(
                    statusBarColor = ColorResources.transparent,
                    showStatusBar = true,
                    showSystemUI = false,
                )
                updateBottomNav(isVisible = true, selectedItemId = selectedItemId)
            }

            is HomeDestination -> {
                val selectedItemId = frag.fragmentId
                updateSystemBars(
                    statusBarColor = ColorResources.transparent,
                    showStatusBar = true,
                    showSystemUI = false,
                )
                updateBottomNav(isVisible = true, selectedItemId = selectedItemId)
            }

            is WallpaperDestination -> {
                // frag.isAds() drives both bar flags and the ForegroundTracker state: true shows
                // both bars and sets OPEN, false hides both and sets CLOSED. The nav is hidden
                // either way, with all items unchecked.
                val showSystemUI = frag.isAds()
                val selectedItemId = frag.fragmentId
                updateSystemBars(
                    statusBarColor = ColorResources.transparent,
                    showStatusBar =  showSystemUI,
                    showSystemUI = showSystemUI,
                )

                updateBottomNav(
                    isVisible = false,
                    selectedItemId = selectedItemId,
                    uncheckAll = true
                )


                if(showSystemUI) ForegroundTracker.setState(DrawerState.OPEN) else ForegroundTracker.setState(DrawerState.CLOSED)


            }

            MemoryGameDestination.INSTANCE -> {
                val selectedItemId = frag.fragmentId
                updateSystemBars(
                    statusBarColor = ColorResources.transparent,
                    showStatusBar = true,
                    showSystemUI = false,
                )
                updateBottomNav(isVisible = true, selectedItemId = selectedItemId)
            }

            MyGalleryDestination.INSTANCE -> {
                val selectedItemId = frag.fragmentId
                updateSystemBars(
                    statusBarColor = ColorResources.transparent,
                    showStatusBar = true,
                    showSystemUI = false,
                )
                updateBottomNav(isVisible = true, selectedItemId = selectedItemId)
            }

            // Unlike the tabbed destinations, this one shows system UI and hides the nav with all
            // items unchecked.
            SetWallpaperDestination.INSTANCE -> {
                val selectedItemId = frag.fragmentId
                updateSystemBars(
                    statusBarColor = ColorResources.transparent,
                    showStatusBar = true,
                    showSystemUI = true,
                )

                updateBottomNav(
                    isVisible = false,
                    selectedItemId = selectedItemId,
                    uncheckAll = true
                )
            }

            SettingsDestination.INSTANCE -> {
                val selectedItemId = frag.fragmentId
                updateSystemBars(
                    statusBarColor = ColorResources.transparent,
                    showStatusBar = true,
                    showSystemUI = false,
                )
                updateBottomNav(isVisible = true, selectedItemId = selectedItemId)
            }
        }
    }


    /**
     * Forces the nav visible with no selected item, since the omitted selectedItemId becomes null.
     */
    fun showDownloadConfirmation() {
        updateBottomNav(isVisible = true)
        _showDownloadConfirmation.setFlowValue(true)
    }

    /**
     * Applies the default tab bar look first, so the bars are restored even when no destination is
     * stored; AdHandler calls this when an ad closes.
     */
    fun refreshCurrentFragment() {
        log.d()
        updateSystemBars(
            statusBarColor = ColorResources.transparent,
            showStatusBar = true,
            showSystemUI = false,
        )
        _currentFragment.value?.let { current ->
            setCurrentFragment(current)
        }
    }

}
