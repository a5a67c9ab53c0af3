package app.wallpapers.unicorn.view.home;

import app.wallpapers.unicorn.view.favorites.FavoritesEventHandler;

import callbacks.ValueCallback;
import grid.GridEvent;
import grid.ListenerBinder;
import grid.ScrollDirection;
import units.UnitValue;

/**
 * Callback that switches on caseIndex: 0 binds the listeners, 1 scrolls up, and any other index
 * scrolls down.
 */
public final class HomeEventHandler implements ValueCallback {

    public final int caseIndex;
    public final HomeFragmentBase fragment;

    public HomeEventHandler(HomeFragmentBase homeFragmentBase, int i) {
        this.caseIndex = i;
        this.fragment = homeFragmentBase;
    }

    @Override
    public final Object invoke(Object param) {
        Object p0 = param;
        int i = this.caseIndex;
        HomeFragmentBase fragment = this.fragment;
        switch (i) {
            case 0: {
                // wires the grid's scroll, direction and click callbacks to this fragment
                ListenerBinder binder = (ListenerBinder) p0;
                // Old listeners are cleared first so a repeated bind does not leave stale handlers
                // attached.
                binder.clear();
                binder.setOnScrollUp(new HomeEventHandler(fragment, 1));
                binder.setOnScrollDown(new HomeEventHandler(fragment, 2));
                // Reuses FavoritesEventHandler case 1, which casts the target to HomeFragmentBase.
                binder.setOnDirection(new FavoritesEventHandler(1, binder, fragment));
                binder.setOnClick(new HomeNavigationAction(fragment, 1));
                return UnitValue.INSTANCE;
            }
            case 1: {
                // p0 must be an Integer; null or another type throws here.
                int it = (Integer) p0;
                GridEvent.ScrollEvent event = new GridEvent.ScrollEvent(ScrollDirection.UP, it);
                fragment.getViewModel().dispatch(event);
                return UnitValue.INSTANCE;
            }
            default: {
                int it = (Integer) p0;
                GridEvent.ScrollEvent event = new GridEvent.ScrollEvent(ScrollDirection.DOWN, it);
                fragment.getViewModel().dispatch(event);
                return UnitValue.INSTANCE;
            }
        }
    }

}
