/*
 * Connects a bottom navigation bar to a navigation controller so that selecting a tab navigates to
 * it.
 */
package app.wallpapers.unicorn.view.activity.handlers;

import androidx.navigation.NavController;
import androidx.navigation.NavOptions;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class BottomNavSetup {
    private final BottomNavigationView bottomNavigationView;

    public BottomNavSetup(BottomNavigationView navView) {
        this.bottomNavigationView = navView;
    }

    public final void setupNavigation(NavController navController) {
        // Each tab goes to its destination once, on top of the start destination.
        bottomNavigationView.setOnItemSelectedListener(item -> {
            // Single-top keeps a second copy of the tab from stacking when it is already current.
            // Popping up to the start destination, non-inclusive, first clears whatever sits above
            // it.
            navController.navigate(item.getItemId(), null, new NavOptions.Builder().setLaunchSingleTop(true)
                    .setPopUpTo(navController.getGraph().getStartDestinationId(), false).build());
            // Returning true tells the view to show the item as selected.
            return true;
        });
    }
}
