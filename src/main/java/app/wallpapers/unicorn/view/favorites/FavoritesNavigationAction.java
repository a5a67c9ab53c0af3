package app.wallpapers.unicorn.view.favorites;

import callbacks.EmptyPoolCallback;
import grid.GridEvent;
import resources.ResourceIds;
import units.UnitValue;

/**
 * Callback with no argument whose behaviour is chosen by caseIndex, so one class serves several
 * call sites.
 */
public final class FavoritesNavigationAction implements EmptyPoolCallback {

    public final FavoritesFragmentBase fragment;
    public final int caseIndex;

    public FavoritesNavigationAction(FavoritesFragmentBase favoritesFragmentBase, int i) {
        this.caseIndex = i;
        this.fragment = favoritesFragmentBase;
    }

    @Override
    public final Object invoke() {
        // Case 0 navigates from favorites to home; every other index dispatches a grid click to
        // the fragment's view model.
        switch (this.caseIndex) {
            case 0:
                androidx.navigation.m_2 navController = androidx.navigation.fragment.c_2.a(this.fragment);
                FavoritesDirections.Companion.getClass();
                // Navigation goes through the controller found from this fragment, so the fragment
                // must still be attached when this runs.
                navController.C(new androidx.navigation.a_2(ResourceIds.favoritesToHome));
                return UnitValue.INSTANCE;
            default:
                FavoritesFragmentBase favoritesFragmentBase = this.fragment;
                favoritesFragmentBase.getViewModel().dispatch(GridEvent.Click.INSTANCE);
                return UnitValue.INSTANCE;
        }
    }

}
