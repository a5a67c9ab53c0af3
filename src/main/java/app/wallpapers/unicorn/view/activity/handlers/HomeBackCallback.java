/*
 * Back-press handler enabled from creation. On the home destination it runs the handler's home
 * action; elsewhere it pops the navigation stack, and when nothing can be popped it finishes the
 * task's activities.
 */
package app.wallpapers.unicorn.view.activity.handlers;

import androidx.activity.OnBackPressedCallback;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import logging.Logger;
import app.res2.Ids;

public final class HomeBackCallback extends OnBackPressedCallback {
    final NavController navController;
    final NavigationHandler handler;

    public HomeBackCallback(NavController navController, NavigationHandler navigationHandler) {
        // Starts enabled so it intercepts back presses as soon as it is added.
        super(true);
        this.navController = navController;
        this.handler = navigationHandler;
    }

    @Override // androidx.activity.OnBackPressedCallback
    public final void handleOnBackPressed() {
        NavDestination currentEntry = this.navController.getCurrentDestination();
        // A null current destination falls through to the popping branches.
        if (currentEntry != null && currentEntry.getId() == Ids.homeFragment) {
            Logger log = NavigationHandler.getLog(this.handler);
            log.getClass();
            NavigationHandler.getOnHomeFragmentBackPress(this.handler).invoke();
        } else if (this.navController.popBackStack()) {
            Logger log = NavigationHandler.getLog(this.handler);
            log.getClass();
        } else if (!this.navController.popBackStack()) {
            Logger log = NavigationHandler.getLog(this.handler);
            log.getClass();
            // finishAffinity closes this activity and those below it that share its affinity.
            NavigationHandler.getActivity(this.handler).finishAffinity();
            // Disabling lets later back presses reach other callbacks or the default behaviour
            // while the activity finishes.
            setEnabled(false);
        }
    }
}
