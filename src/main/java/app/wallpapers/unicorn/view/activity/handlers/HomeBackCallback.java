package app.wallpapers.unicorn.view.activity.handlers;

import androidx.activity.v_2;
import androidx.navigation.E_2;
import androidx.navigation.N_2;

import logging.Logger;
import app.res2.Ids;

public final class HomeBackCallback extends v_2 {
    final androidx.navigation.m_2 navController;
    final NavigationHandler handler;

    public HomeBackCallback(N_2 navController, NavigationHandler navigationHandler) {
        // Enabled from creation, so it takes back presses at once.
        super(true);
        this.navController = navController;
        this.handler = navigationHandler;
    }

    @Override // androidx.activity.v_2
    public final void d() {
        E_2 currentEntry = this.navController.u();
        // On the home screen the back press goes to the home callback.
        if (currentEntry != null && currentEntry.r() == Ids.homeFragment) {
            Logger log = NavigationHandler.getLog(this.handler);
            log.getClass();
            NavigationHandler.getOnHomeFragmentBackPress(this.handler).invoke();
        } else if (this.navController.E()) {
            Logger log2 = NavigationHandler.getLog(this.handler);
            log2.getClass();
        } else if (!this.navController.E()) {
            Logger log3 = NavigationHandler.getLog(this.handler);
            log3.getClass();
            NavigationHandler.getActivity(this.handler).finishAffinity();
            j(false);
        }
    }
}
