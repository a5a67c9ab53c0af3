/*
 * Builds the Hilt components below the application component: activity-retained, activity and
 * fragment. Each holds the application component's implementation and takes every injected field
 * and view model from its providers. Each builder ignores the activity, fragment or saved-state
 * holder it is given and returns itself, so build() needs only the application component. The
 * activity component injects the activities and hands out the view-model factory, which the
 * fragment component reuses. As a result, a fragment and its activity resolve view models from the
 * same keys.
 */
package app

import alr.wallpapers.viewmodel.PreloadViewModel
import alr.wallpapers.viewmodel.WallpaperViewModel
import android.app.Activity
import androidx.fragment.app.Fragment
import app.ads.handlers.AdMobViewModel
import app.wallpapers.unicorn.view.activity.BaseMainActivity
import app.wallpapers.unicorn.view.activity.MainActivity
import app.wallpapers.unicorn.view.set_wallpaper.SetWallpaperFragment
import app.wallpapers.unicorn.view.settings.SettingsFragment
import app.wallpapers.unicorn.welcome.WelcomeActivity
import app.wallpapers.viewmodel.SharedViewModel
import app.wallpapers.viewmodel.cache.CacheViewModel
import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.hilt.android.internal.managers.SavedStateHandleHolder

/*
 * The components below the application's: activity-retained, activity and fragment, in the
 * application component's style.
 */

class ActivityRetainedCBuilder(private val singletonCImpl: AppComponentImpl) : ActivityRetainedComponentBuilder {
    /**
     * The holder is not kept; returning this only lets Hilt chain the call before build().
     */
    override fun savedStateHandleHolder(savedStateHandleHolder: SavedStateHandleHolder): ActivityRetainedComponentBuilder = this

    override fun build(): ActivityRetainedComponent = ActivityRetainedCImpl(singletonCImpl)
}

/**
 * Each instance creates one retained lifecycle and returns that same object every time it is asked
 * for.
 */
class ActivityRetainedCImpl(private val singletonCImpl: AppComponentImpl) : ActivityRetainedC() {
    /** Hilt casts it to RetainedLifecycleImpl to clear it with the activity's view models. */
    private val lifecycle = RetainedLifecycleImpl()

    override fun activityComponentBuilder(): ActivityComponentBuilder = ActivityCBuilder(singletonCImpl)

    override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle = lifecycle
}

class ActivityCBuilder(private val singletonCImpl: AppComponentImpl) : ActivityComponentBuilder {
    /**
     * The activity is not kept: the injectors below receive it again as their argument.
     */
    override fun activity(activity: Activity): ActivityComponentBuilder = this

    override fun build(): ActivityComponent = ActivityCImpl(singletonCImpl)
}

class ActivityCImpl(private val singletonCImpl: AppComponentImpl) : ActivityC() {
    override fun injectActivity(activity: WelcomeActivity) {
        activity.consentManager = singletonCImpl.provideGoogleConsentManagerProvider.get()
        activity.sharedPrefsHandler = singletonCImpl.providePreferencesManagerProvider.get()
        activity.networkObserver = singletonCImpl.provideNetworkStateObserverProvider.get()
    }

    override fun injectActivity(activity: BaseMainActivity) {
        activity.preferenceHelper = singletonCImpl.providePreferencesManagerProvider.get()
        activity.appOpenAdManager = singletonCImpl.provideAppOpenAdManagerProvider.get()
        activity.networkObserver = singletonCImpl.provideNetworkStateObserverProvider.get()
    }

    /**
     * Runs the BaseMainActivity injection first, so the preferences, app-open ad manager and
     * network observer are set before the three ad handlers that only MainActivity receives.
     */
    override fun injectMainActivity(activity: MainActivity) {
        injectActivity(activity as BaseMainActivity)
        activity.adMobInlineHandler = singletonCImpl.provideAdMobInlineHandlerProvider.get()
        activity.adMobInterHandler = singletonCImpl.provideAdMobInterHandlerProvider.get()
        activity.adMobNativeHandler = singletonCImpl.provideAdMobNativeHandlerProvider.get()
    }

    /** The view models that the factory builds; false: none takes assisted arguments. */
    private fun getViewModelKeys(): Map<Class<*>, Boolean> = mapOf(
        PreloadViewModel::class.java to false,
        CacheViewModel::class.java to false,
        SharedViewModel::class.java to false,
        WallpaperViewModel::class.java to false,
        AdMobViewModel::class.java to false,
    )

    /**
     * Each call builds a new factory from the five keys and a new ViewModelCBuilder. The keys name
     * the classes treated as Hilt view models, and ViewModelCImpl's map supplies their
     * constructors, so the two lists name the same classes.
     */
    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
            getViewModelKeys(), singletonCImpl.viewModelComponentBuilder())

    /**
     * Passes this activity component along so each fragment component can reuse its view-model
     * factory.
     */
    override fun fragmentComponentBuilder(): FragmentComponentBuilder = FragmentCBuilder(singletonCImpl, this)
}

class FragmentCBuilder(
    private val singletonCImpl: AppComponentImpl,
    private val activityCImpl: ActivityCImpl,
) : FragmentComponentBuilder {
    /**
     * The fragment is not kept; inject() receives it directly.
     */
    override fun fragment(fragment: Fragment): FragmentComponentBuilder = this

    override fun build(): FragmentComponent = FragmentCImpl(singletonCImpl, activityCImpl)
}

class FragmentCImpl(
    private val singletonCImpl: AppComponentImpl,
    private val activityCImpl: ActivityCImpl,
) : FragmentC() {
    /**
     * Delegates to the activity component, so a fragment's Hilt view models come from the same
     * keys and component builder as its activity's.
     */
    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        activityCImpl.getHiltInternalFactoryFactory()

    override fun inject(setWallpaperFragment: SetWallpaperFragment) {
        setWallpaperFragment.screenDimensionsUtil = singletonCImpl.provideScreenDimensionsUtilProvider.get()
    }

    override fun inject(settingsFragment: SettingsFragment) {
        settingsFragment.sharedPrefsHandler = singletonCImpl.providePreferencesManagerProvider.get()
        settingsFragment.consentManager = singletonCImpl.provideGoogleConsentManagerProvider.get()
    }
}
