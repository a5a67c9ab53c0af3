package app.wallpapers.unicorn.view.activity.handlers;

import B1.w_2;

import app.wallpapers.unicorn.view.activity.BaseMainActivity;
import app.wallpapers.unicorn.view.activity.BaseMainActivity.CloseAppDialog;
import app.wallpapers.unicorn.view.activity.MainActivityResultCallback;

import androidx.navigation.N_2;
import androidx.navigation.fragment.NavHostFragment;

import app.res2.Ids;
import logging.Logger;
import L1.a_2;

public final class NavigationHandler {
    private final androidx.appcompat.app.i_2 activity;
    private final Logger log;
    private final a_2<w_2> onHomeFragmentBackPress;

    public NavigationHandler(BaseMainActivity activity, CloseAppDialog dialog) {
        this.activity = activity;
        this.onHomeFragmentBackPress = dialog;
        this.log = new Logger(true, NavigationHandler.class.getSimpleName());
    }

    public static final androidx.appcompat.app.i_2 getActivity(NavigationHandler handler) {
        return handler.activity;
    }

    public static final Logger getLog(NavigationHandler handler) {
        return handler.log;
    }

    public static final a_2 getOnHomeFragmentBackPress(NavigationHandler handler) {
        return handler.onHomeFragmentBackPress;
    }

    /**
     * Throws when the container holds no NavHostFragment, so it must run after the fragment is
     * attached.
     */
    public final void attachNavController(MainActivityResultCallback callback) {
        NavHostFragment navHostFragment = null;
        androidx.fragment.app.j_2 fragment =
                activity.B().Q(Ids.fragmentContainerView);
        if (fragment instanceof NavHostFragment) {
            navHostFragment = (NavHostFragment) fragment;
        }
        if (navHostFragment == null) {
            throw new IllegalStateException("NavHostFragment not found!");
        }

        N_2 navController = navHostFragment.g();
        HomeBackCallback backCallback = new HomeBackCallback(navController, this);
        // Registered with the activity as lifecycle owner, so the callback is removed when the
        // activity is destroyed.
        activity.a().f(activity, backCallback);
        // The callback gets the controller only after back handling is in place.
        callback.invoke(navController);
    }
}
