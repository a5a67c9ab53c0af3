package app.wallpapers.unicorn.view.activity.handlers;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class BottomNavSetup {
    private final BottomNavigationView bottomNavigationView;

    public BottomNavSetup(BottomNavigationView navView) {
        this.bottomNavigationView = navView;
    }

    /**
     * Item selection is routed to the given navigation controller; the 4 picks the behaviour of
     * that shared listener class.
     */
    public final void setupNavigation(androidx.navigation.m_2 navController) {
        bottomNavigationView.setOnItemSelectedListener(new androidx.privacysandbox.ads.adservices.java.internal.a_2(navController, 4));
    }
}
