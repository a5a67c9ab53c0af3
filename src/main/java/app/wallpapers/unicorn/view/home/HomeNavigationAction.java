/*
 * HomeEventHandler uses index 1 as the grid's idle callback; index 0 leads to the action
 * Ids.homeToMemoryGame through the fragment's NavController.
 */
package app.wallpapers.unicorn.view.home;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import app.res2.Ids;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import scroll.ScrollState;

/**
 * Callback with no argument chosen by caseIndex: 0 navigates, and any other index reports the
 * grid idle.
 */
public final class HomeNavigationAction implements Function0<Unit> {

    public final HomeFragmentBase fragment;
    public final int caseIndex;

    public HomeNavigationAction(HomeFragmentBase fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke() {
        switch (this.caseIndex) {
            case 0:
                // findNavController throws IllegalStateException when the fragment has no
                // navigation host.
                NavController navController = NavHostFragment.findNavController(this.fragment);
                navController.navigate(new ActionOnlyNavDirections(Ids.homeToMemoryGame));
                return Unit.INSTANCE;
            default:
                // The shared Idle singleton is sent, so every idle report is the same object.
                this.fragment.getViewModel().updateScrollState(ScrollState.Idle.INSTANCE);
                return Unit.INSTANCE;
        }
    }

}
