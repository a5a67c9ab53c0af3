/*
 * Holds the main screen's shared wiring for activities that extend it: the view binding,
 * NavController, view models, and the ad, review and bottom-bar helpers, which callbacks reach
 * through its public fields. The setup methods read lateinit fields that must already be assigned.
 * binding must exist before setupNavController, and appOpenAdManager before initObservers;
 * otherwise the access throws UninitializedPropertyAccessException. initObservers starts
 * coroutines on lifecycleScope that collect scroll, tip and ad state while that scope lives. It
 * also shows the app-open ad and requests the review flow.
 */
package app.wallpapers.unicorn.view.activity

import app.ads.admob.AppOpenAdManager
import app.ads.handlers.AdMobViewModel
import app.core.custom.extensions.collectFlow
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import alr.core.utils.network.status.NetworkObserver
import app.wallpapers.unicorn.view.activity.handlers.AdHandler
import app.wallpapers.unicorn.view.activity.handlers.BottomNavSetup
import app.wallpapers.unicorn.view.activity.handlers.NavigationHandler
import app.wallpapers.unicorn.view.activity.handlers.ReviewPrompter
import app.wallpapers.unicorn.view.activity.handlers.TaskCompleteListener
import app.wallpapers.unicorn.view.activity.handlers.UiStateHolder
import app.wallpapers.viewmodel.SharedViewModel
import alr.wallpapers.viewmodel.WallpaperViewModel
import androidx.activity.viewModels
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.work.WorkManager
import app.ui.binding.MainScreenBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger
import app.prefs.SharedPrefsHandler
import scroll.ScrollDirection
import app.res2.Strings

open class BaseMainActivity : BaseActivity() {
    lateinit var navController: NavController
    private lateinit var navigationHandler: NavigationHandler
    lateinit var binding: MainScreenBinding
    lateinit var workManager: WorkManager
    private var reviewHandler: ReviewPrompter? = null
    val sharedViewModel: SharedViewModel by viewModels()
    val wallpaperViewModel: WallpaperViewModel by viewModels()
    val adMobViewModel: AdMobViewModel by viewModels()
    lateinit var adsHandler: AdHandler
        /**
         * Only this class and its subclasses can replace the handler; other code can only read it.
         */
        protected set
    private lateinit var bottomNavViewHandler: BottomNavSetup
    /**
     * The tag comes from the runtime class, so a subclass logs under its own simple name.
     */
    val log: Logger = Logger(false, this::class.java.simpleName)
    lateinit var preferenceHelper: SharedPrefsHandler
    lateinit var appOpenAdManager: AppOpenAdManager
    lateinit var windowInsetsController: WindowInsetsControllerCompat
    lateinit var networkObserver: NetworkObserver
    /** Whether the bottom bar is hidden; each activity starts with it shown. */
    internal var isHidden = false

    fun setupNavController(nav: NavController) {
        navController = nav
        bottomNavViewHandler = BottomNavSetup(binding.bottomNavigationView)
        bottomNavViewHandler.setupNavigation(nav)
    }

    fun setupNavigationHandler() {
        // The lambda given to NavigationHandler opens the close-app confirmation;
        // NavigationHandler decides when to call it.
        navigationHandler = NavigationHandler(this) {
            showCloseAppDialog()
        }
        navigationHandler.attachNavController(MainActivityResultCallback(this, 2))
    }

    private fun showCloseAppDialog() {
        val dialogBuilder = MaterialAlertDialogBuilder(this)
        dialogBuilder.setTitle(getString(Strings.dialogCloseTheAppTitle))
        dialogBuilder.setMessage(getString(Strings.dialogCloseTheAppMessage))
        // Yes goes through FinishAppClickListener, while No only dismisses the dialog and leaves
        // the activity running.
        dialogBuilder.setPositiveButton(getString(Strings.yes), FinishAppClickListener(this))
        dialogBuilder.setNegativeButton(getString(Strings.no)) { dialog, _ -> dialog.dismiss() }
        dialogBuilder.create().show()
    }

    fun initObservers() {
        // Each observer runs in its own launch, so the two run side by side; inside one coroutine
        // the second would start only after the first one returned.
        lifecycleScope.launch {
            observeSystemBarsState()
        }
        lifecycleScope.launch {
            observeBottomNavigationState()
        }
        collectFlow(wallpaperViewModel.scrollState) {
            // Scrolling up shows the bottom bar and scrolling down hides it; any other direction
            // leaves it unchanged.
            when (it) {
                ScrollDirection.UP -> showBottomNavigationView()
                ScrollDirection.DOWN -> hideBottomNavigationView()
                else -> Unit
            }
        }
        collectFlow(UiStateHolder.showMyGalleryDownloadTip) { GalleryDownloadObserver(this)(it) }
        // adsHandler must be assigned before the launches below read it. The kind 0 callback lets
        // AdHandler toggle this activity's loading container.
        adsHandler = AdHandler(adMobViewModel, appOpenAdManager, sharedViewModel, ActivityCallbacks(0, this))
        lifecycleScope.launch(Dispatchers.Main) {
            adsHandler.observeShowInterRequest(this@BaseMainActivity)
        }
        lifecycleScope.launch(Dispatchers.Main) {
            adsHandler.observeShowInterBySwipes(this@BaseMainActivity)
        }
        lifecycleScope.launch(Dispatchers.Main) {
            adsHandler.observeInterState()
        }
        /*Show AppOpen ad*/
        adsHandler.showAppOpenAd(this)

        reviewHandler = ReviewPrompter(this, sharedViewModel)
        reviewHandler?.run {
            // The review flow is requested as soon as the prompter is built, and its result goes
            // to a kind 1 TaskCompleteListener bound to the prompter.
            reviewManager.requestReviewFlow().addOnCompleteListener(TaskCompleteListener(this, 1))
        }

        lifecycleScope.launch(Dispatchers.Main) {
            // reviewHandler was assigned a few lines above, so the call runs here even though the
            // field is nullable.
            reviewHandler?.observeReviewTrigger()
        }
    }
}
