/*
 * Sets up app-wide services at launch: Hilt injects the worker factory that WorkManager's
 * configuration hands to its workers, and Coil asks this class for its image loader. onCreate sets
 * up the Logger and Timber logging, starts ad SDK setup on a background coroutine, and registers
 * an activity lifecycle observer.
 */
package app

import android.content.Context
import androidx.work.Configuration
import coil.ImageLoader
import coil.ImageLoaderFactory
import coil.disk.DiskCache
import coil.memory.MemoryCache
import coil.request.CachePolicy
import com.google.android.gms.ads.MobileAds
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger
import com.orhanobut.logger.PrettyFormatStrategy
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lifecycle.ActivityLifecycleObserver
import lifecycle.ForegroundTracker
import timber.log.Timber
import work.AppWorkerFactory

@HiltAndroidApp
class MyApplication : InjectableApplication(), ImageLoaderFactory, Configuration.Provider {

    @Inject
    lateinit var workerFactory: AppWorkerFactory
    /**
     * workerFactory is lateinit, so asking for this configuration before injection has run throws
     * UninitializedPropertyAccessException.
     */
    override fun getWorkManagerConfiguration(): Configuration =
        Configuration.Builder().setWorkerFactory(workerFactory).build()

    @Inject
    lateinit var context: Context
    /**
     * The cache lambdas run only when the loader first needs each cache; each factory result is
     * cast, so a result of another type throws ClassCastException.
     */
    override fun newImageLoader(): ImageLoader {
        return ImageLoader.Builder(this)
            .crossfade(true)
            .memoryCachePolicy(CachePolicy.ENABLED)
            .memoryCache { CoilCacheFactory(this, 0)() as MemoryCache }
            .diskCachePolicy(CachePolicy.ENABLED)
            .diskCache { CoilCacheFactory(this, 1)() as DiskCache }
            .build()
    }
    private var lifecycleObserver: ActivityLifecycleObserver? = null
    override fun onCreate() {
        super.onCreate()
        // A method count of zero keeps stack-trace lines out of each log entry.
        val formatStrategy = PrettyFormatStrategy.newBuilder()
            .showThreadInfo(true)
            .methodCount(0)
            .methodOffset(0)
            .tag("cf_tag")
            .build()
        Logger.addLogAdapter(AndroidLogAdapter(formatStrategy))
        Timber.plant(AppLogTree())
        // Initialize ads off the main thread
        CoroutineScope(Dispatchers.IO).launch {
            // Runs on an IO thread, so the main thread does not wait for this call.
            MobileAds.initialize(this@MyApplication)
                MobileAds.setAppVolume(0.10f)
        }
        // The observer is kept in a field so the registered instance stays reachable from this
        // class.
        lifecycleObserver = ActivityLifecycleObserver(ForegroundTracker)
        registerActivityLifecycleCallbacks(lifecycleObserver)
    }
    companion object { const val defaultValue = 0 }
}
