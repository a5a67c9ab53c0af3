/*
 * Finds the activity's navigation host, installs a back-press callback for it, and hands the
 * navigation controller to the caller. Static accessors give that callback the activity, the
 * logger and the home back action, which it reads on each back press.
 */
package app.wallpapers.unicorn.view.activity.handlers;

import app.wallpapers.unicorn.view.activity.BaseMainActivity;
import app.wallpapers.unicorn.view.activity.MainActivityResultCallback;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.res2.Ids;
import logging.Logger;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigationHandler {
    private final AppCompatActivity activity;
    private final Logger log;
    /**
     * Run by the back callback when back is pressed on the home destination.
     */
    private final Function0<Unit> onHomeFragmentBackPress;

    public NavigationHandler(BaseMainActivity activity, Function0<Unit> onHomeFragmentBackPress) {
        this.activity = activity;
        this.onHomeFragmentBackPress = onHomeFragmentBackPress;
        this.log = new Logger(true, NavigationHandler.class.getSimpleName());
    }

    /**
     * Used by the back callback, which needs the activity in order to finish it.
     */
    public static final AppCompatActivity getActivity(NavigationHandler handler) {
        return handler.activity;
    }

    public static final Logger getLog(NavigationHandler handler) {
        return handler.log;
    }

    public static final Function0<Unit> getOnHomeFragmentBackPress(NavigationHandler handler) {
        return handler.onHomeFragmentBackPress;
    }

    public final void attachNavController(MainActivityResultCallback callback) {
        NavHostFragment navHostFragment = null;
        Fragment fragment =
                activity.getSupportFragmentManager().findFragmentById(Ids.fragmentContainerView);
        // A missing fragment and a fragment of another type both leave navHostFragment null and
        // end in the exception below.
        if (fragment instanceof NavHostFragment) {
            navHostFragment = (NavHostFragment) fragment;
        }
        // Call this only once the container holds the navigation host fragment, or it throws.
        if (navHostFragment == null) {
            throw new IllegalStateException("NavHostFragment not found!");
        }

        NavController navController = navHostFragment.getNavController();
        HomeBackCallback backCallback = new HomeBackCallback(navController, this);
        // Tying the callback to the activity's lifecycle removes it automatically when the
        // activity is destroyed.
        activity.getOnBackPressedDispatcher().addCallback(activity, backCallback);
        // The caller receives the controller only after back handling is in place.
        callback.invoke(navController);
    }
}
