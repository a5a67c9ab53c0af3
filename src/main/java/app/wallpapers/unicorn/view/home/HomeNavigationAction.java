package app.wallpapers.unicorn.view.home;

import callbacks.EmptyPoolCallback;
import grid.GridEvent;
import resources.ResourceIds;
import units.UnitValue;

/**
 * Callback with no argument chosen by caseIndex: 0 navigates, and any other index dispatches a
 * click.
 */
public final class HomeNavigationAction implements EmptyPoolCallback {

    public final HomeFragmentBase fragment;
    public final int caseIndex;

    public HomeNavigationAction(HomeFragmentBase homeFragmentBase, int i) {
        this.caseIndex = i;
        this.fragment = homeFragmentBase;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                androidx.navigation.m_2 navController = androidx.navigation.fragment.c_2.a(this.fragment);
                HomeDirections.Companion.getClass();
                // Uses the controller found from this fragment, so it must be attached when this
                // runs.
                navController.C(new androidx.navigation.a_2(ResourceIds.homeToMemoryGame));
                return UnitValue.INSTANCE;
            default:
                HomeFragmentBase homeFragmentBase = this.fragment;
                homeFragmentBase.getViewModel().dispatch(GridEvent.Click.INSTANCE);
                return UnitValue.INSTANCE;
        }
    }

}
