/*
 * Sets up the main screen and ties app features to the activity lifecycle. onCreate inflates the
 * binding, turns on edge-to-edge, sets up navigation and WorkManager, requests the notification
 * permission so daily alerts can be scheduled, routes the launch intent and starts the observers.
 * Later intents from onNewIntent go through the same navigation parser. Inline ads pause and
 * resume with the activity, native ads are released on destroy, and the network observer runs only
 * between onStart and onStop. On each stop, the current session stats are sent to Firebase as one
 * event.
 */
package app.wallpapers.unicorn.view.activity

import app.ads.handlers.AdMobInlineHandler
import app.ads.handlers.AdMobInterHandler
import app.ads.handlers.AdMobNativeHandler
import app.core.custom.extensions.collectOnLifecycle
import app.wallpapers.viewmodel.handlers.StatsHandler
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.Lifecycle
import androidx.work.WorkManager
import app.ui.binding.MainScreenBinding
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import app.ui.OfflineDialogFragment
import kotlinx.coroutines.Dispatchers
import state.OfflineDialogState

class MainActivity : InjectingMainActivity() {

    private lateinit var firebaseAnalytics: FirebaseAnalytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MainScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        enableEdgeToEdge()
        windowInsetsController = WindowInsetsControllerCompat(window, window.decorView)
        firebaseAnalytics = Firebase.analytics

        setupNavigationHandler()

        workManager = WorkManager.getInstance(applicationContext)

        // The launcher is registered inside onCreate, before the activity starts, because a
        // launcher registered later fails. Its callback saves whether the user granted the
        // permission and then schedules the alert either way.
        val requestNotificationsLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) {
            preferenceHelper.setDailyAlertPermission(it)
            DailyAlertScheduler.scheduleDailyAlert(this)
        }

        // Before Android 13, POST_NOTIFICATIONS is not a runtime permission, so it is saved as
        // granted. In all three branches the daily alert is scheduled, either now or once the
        // request returns.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            when {
                ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED -> {
                    preferenceHelper.setDailyAlertPermission(true)
                    DailyAlertScheduler.scheduleDailyAlert(this)
                }
                else -> {
                    requestNotificationsLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
            }
        } else {
            preferenceHelper.setDailyAlertPermission(true)
            DailyAlertScheduler.scheduleDailyAlert(this)
        }

        intent?.let { intent ->
            NavigationIntentParser.resolveNavigationTarget(intent) { MainActivityResultCallback(this, 0)(it) }
        } ?: log.i { "Received null intent"}

        initObservers()

        // The flow is collected on the main thread while the activity is at least STARTED. SHOW
        // opens the dialog only if no fragment with its tag exists, so repeated SHOW values or a
        // recreated activity do not stack dialogs. Other states change nothing, and an open dialog
        // stays up.
        collectOnLifecycle(
            owner = this@MainActivity,
            dispatcher = Dispatchers.Main,
            flow = sharedViewModel.dialogOfflineState,
            state = Lifecycle.State.STARTED
        ) {
            when(it) {
                OfflineDialogState.SHOW -> {
                    if(supportFragmentManager.findFragmentByTag(OfflineDialogFragment.TAG) == null) {
                        OfflineDialogFragment().show(supportFragmentManager, OfflineDialogFragment.TAG)
                    }
                }

                else -> {}
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        adMobInlineHandler.destroyAds()
        adMobNativeHandler.release()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        NavigationIntentParser.resolveNavigationTarget(intent) { MainActivityResultCallback(this, 0)(it) }
    }

    override fun onPause() {
        super.onPause()
        adMobInlineHandler.pauseAds()
    }

    /**
     * This pairs with the unregister call in onStop, so the observer is active only while the
     * activity is visible.
     */
    override fun onStart() {
        super.onStart()
        networkObserver.register()
    }

    override fun onResume() {
        super.onResume()
        // A loaded interstitial is shown on every resume, over the current activity instance.
        adsHandler.showInterstitial(this)
        adMobInlineHandler.resumeAds()
    }

    override fun onStop() {
        // These values are a snapshot taken at this stop. Each counter goes into one bundle under
        // its own snake_case key.
        val stats = StatsHandler.statsFlow().value
        val bundle = Bundle().apply {
            putInt("img_swipes", stats.imgSwipes)
            putInt("ad_swipes", stats.adSwipes)
            putInt("ad_inter_show", stats.adInterShow)
            putInt("ad_inter_click", stats.adInterClick)
            putInt("ad_inline_show", stats.adInlineShow)
            putInt("ad_inline_click", stats.adInlineClick)
            putInt("img_download", stats.imgDownload)
            putInt("img_shares", stats.imgShares)
            putInt("img_fav", stats.imgFav)
            putInt("img_set_intention", stats.imgSetIntention)
            putInt("img_set_as_wall", stats.imgSetAsWall)
            putInt("img_set_as_lock", stats.imgSetAsLock)
            putInt("time_spent", stats.timeSpent)
        }

        firebaseAnalytics.logEvent("session_actions_report", bundle)

        networkObserver.unregister()
        // super.onStop runs last, after the report is logged and the observer is unregistered.
        super.onStop()
    }
    companion object {
        const val DEFAULT_CASE_INDEX = 0
    }

    /**
     * These must be assigned before onPause, onResume or onDestroy runs. Otherwise, reading them
     * throws UninitializedPropertyAccessException.
     */
    lateinit var adMobInlineHandler: AdMobInlineHandler
    lateinit var adMobInterHandler: AdMobInterHandler
    lateinit var adMobNativeHandler: AdMobNativeHandler
}
