/*
 * Entry screen that runs before MainActivity. On create it hides the system bars, clears the
 * cache, starts a remote-data job and keeps its handle, reloads the preload view model and hands
 * the layout to PrivacyHandler. When privacy is done, it waits on that job and then runs
 * WelcomeCheckCoroutine with this activity. openMainActivity forwards the launch intent's extras,
 * sets the drawer state to closed and finishes this screen.
 */
package app.wallpapers.unicorn.welcome

import app.ads.admob.ConsentManager
import alr.core.utils.network.status.NetworkObserver
import app.wallpapers.unicorn.view.activity.MainActivity
import alr.wallpapers.viewmodel.PreloadViewModel
import app.wallpapers.viewmodel.cache.CacheViewModel
import android.content.Intent
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import logging.Logger
import navigation.DrawerState
import app.prefs.SharedPrefsHandler
import lifecycle.ForegroundTracker
import app.ui.binding.LoadingPrivacyBinding

@AndroidEntryPoint
class WelcomeActivity : HiltWelcomeActivity() {
    val log = Logger(false, "WelcomeActivity")

    /**
     * Keeps the intent that started this activity so its extras can be passed on to MainActivity.
     */
    private var alertIntent: Intent? = null
    /**
     * Stays null until onCreate launches the job; onPrivacyDone joins it.
     */
    internal var remoteJob: Job? = null

    lateinit var binding: LoadingPrivacyBinding

    @Inject
    lateinit var consentManager: ConsentManager

    @Inject
    lateinit var sharedPrefsHandler: SharedPrefsHandler

    @Inject
    lateinit var networkObserver: NetworkObserver

    private var privacyHandler: PrivacyHandler? = null

    val cacheVm: CacheViewModel by viewModels()
    val preloadVm: PreloadViewModel by viewModels()

    private lateinit var windowInsetsController: WindowInsetsControllerCompat

    companion object {
        const val EMPTY_FLAGS = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LoadingPrivacyBinding.inflate(this.layoutInflater)
        setContentView(binding.getRoot())
        alertIntent = intent
        enableEdgeToEdge()
        // Fullscreen: hidden system bars reappear transiently on swipe
        windowInsetsController = WindowInsetsControllerCompat(window, window.decorView)
        windowInsetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        windowInsetsController.hide(WindowInsetsCompat.Type.navigationBars())
        windowInsetsController.hide(WindowInsetsCompat.Type.statusBars())
        this.log.logD("onCreate called")

        // The cache clearing is launched and never awaited, so nothing orders it against the
        // remote job started next.
        lifecycleScope.launch(Dispatchers.Main) {
            cacheVm.clearCache()
        }
        // remoteJob is assigned only below, so on a fresh create this logs null.
        log.logD("Launching remote job and logging is $remoteJob")
        // Held so onPrivacyDone can wait for the remote data before opening MainActivity; it ends
        // itself once the data is stored.
        remoteJob = lifecycleScope.launch(Dispatchers.Main) {
            RemoteDataLaunchBlock(this@WelcomeActivity).run()
        }
        preloadVm.reload()
        // PrivacyHandler starts consent gathering in its constructor, so it is created last, once
        // remoteJob exists for onPrivacyDone to join.
        privacyHandler = PrivacyHandler(
            binding = binding,
            consentManager = consentManager,
            sharedPrefsHandler = sharedPrefsHandler,
            activity = this,
            onPrivacyDone = this::onPrivacyDone
        )
    }

    private fun onPrivacyDone() {
        lifecycleScope.launch(Dispatchers.Main) {
            // join returns at once if the fetch has already finished or remoteJob is null; then the
            // thumbnails get up to ten seconds to be cached.
            remoteJob?.join()
            WelcomeCheckCoroutine(this@WelcomeActivity).run()
        }
    }

    fun openMainActivity() {
        // Stops a second launch of MainActivity once this activity is already finishing.
        if (isFinishing) return
        this.log.logI("Opening Main Activity")
        val intent = Intent(this, MainActivity::class.java)
        // Extras from the launch intent, if any, are copied so MainActivity gets what this
        // activity was started with.
        alertIntent?.let {
            intent.putExtras(it)
        }
        startActivity(intent)
        ForegroundTracker.setState(DrawerState.CLOSED)
        // Removing the welcome screen keeps Back in MainActivity from returning here.
        finish()
    }

}
