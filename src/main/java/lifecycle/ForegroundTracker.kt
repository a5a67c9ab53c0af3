package lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import navigation.DrawerState

/**
 * Whether the app's screens let an app-open ad show.
 */
object ForegroundTracker {
    /**
     * Starts CLOSED, so app-open ads are allowed until some screen reports OPEN.
     */
    private var drawerState = DrawerState.CLOSED

    /**
     * Only the last state counts. There is no per-screen count, so one CLOSED after two OPENs
     * allows the ad again.
     */
    fun setState(state: DrawerState) {
        drawerState = state
    }

    /** An app-open ad may show only while no screen has the drawer open. */
    fun isEnabled(): Boolean = drawerState == DrawerState.CLOSED
}

/** The app's activity lifecycle callbacks, registered with [tracker]; no event changes it. */
class ActivityLifecycleObserver(@Suppress("UNUSED_PARAMETER") tracker: ForegroundTracker) : Application.ActivityLifecycleCallbacks {
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
