package lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import navigation.DrawerState

/**
 * Whether the app is in the foreground, and whether its screens let an app-open ad show.
 */
object ForegroundTracker {
    private var drawerState = DrawerState.CLOSED
    private var startedActivities = 0

    val isInForeground: Boolean get() = startedActivities > 0

    fun setState(state: DrawerState) {
        drawerState = state
    }

    /** An app-open ad may show only while no screen has the drawer open. */
    fun isEnabled(): Boolean = drawerState == DrawerState.CLOSED

    internal fun onActivityStarted() {
        startedActivities++
    }

    internal fun onActivityStopped() {
        startedActivities--
    }
}

/** Counts the started activities for [tracker]. */
class ActivityLifecycleObserver(private val tracker: ForegroundTracker) : Application.ActivityLifecycleCallbacks {
    override fun onActivityStarted(activity: Activity) = tracker.onActivityStarted()
    override fun onActivityStopped(activity: Activity) = tracker.onActivityStopped()
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
