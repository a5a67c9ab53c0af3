/*
 * No-argument callback bound to a favorites fragment, where caseIndex selects between navigating
 * to home and reporting an idle scroll state.
 */
package app.wallpapers.unicorn.view.favorites;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import app.res2.Ids;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import scroll.ScrollState;

public final class FavoritesNavigationAction implements Function0<Unit> {

    /**
     * Serves both as the navigation source and as the owner of the view model.
     */
    public final FavoritesFragmentBase fragment;
    public final int caseIndex;

    public FavoritesNavigationAction(FavoritesFragmentBase fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke() {
        // Case 0 navigates from favorites to home; every other index reports the grid idle to
        // the fragment's view model.
        switch (this.caseIndex) {
            case 0:
                // findNavController throws IllegalStateException if the fragment is not inside a
                // navigation host.
                NavController navController = NavHostFragment.findNavController(this.fragment);
                // The direction carries only the action id, with no arguments.
                navController.navigate(new ActionOnlyNavDirections(Ids.favoritesToHome));
                return Unit.INSTANCE;
            default:
                this.fragment.getViewModel().updateScrollState(ScrollState.Idle.INSTANCE);
                return Unit.INSTANCE;
        }
    }

}
