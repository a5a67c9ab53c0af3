package app.wallpapers.unicorn.view.home;

import app.wallpapers.unicorn.view.favorites.FavoritesEventHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import scroll.ScrollDirection;
import scroll.ScrollListenerConfigBuilder;
import scroll.ScrollState;

/**
 * Callback that switches on caseIndex: 0 binds the listeners, 1 scrolls up, and any other index
 * scrolls down.
 */
public final class HomeEventHandler implements Function1<Object, Unit> {

    public final int caseIndex;
    public final HomeFragmentBase fragment;

    public HomeEventHandler(HomeFragmentBase homeFragmentBase, int i) {
        this.caseIndex = i;
        this.fragment = homeFragmentBase;
    }

    @Override
    public final Unit invoke(Object param) {
        Object p0 = param;
        int i = this.caseIndex;
        HomeFragmentBase fragment = this.fragment;
        switch (i) {
            case 0: {
                // wires the grid's scroll, direction and idle callbacks to this fragment
                ScrollListenerConfigBuilder binder = (ScrollListenerConfigBuilder) p0;
                // Old listeners are cleared first so a repeated bind does not leave stale handlers
                // attached.
                binder.clear();
                binder.onScrollUp(new HomeEventHandler(fragment, 1));
                binder.onScrollDown(new HomeEventHandler(fragment, 2));
                // Reuses FavoritesEventHandler case 1, which casts the target to HomeFragmentBase.
                binder.setOnDirection(new FavoritesEventHandler(1, binder, fragment));
                binder.onIdle(new HomeNavigationAction(fragment, 1));
                return Unit.INSTANCE;
            }
            case 1: {
                // p0 must be an Integer; null or another type throws here.
                int it = (Integer) p0;
                fragment.getViewModel().updateScrollState(new ScrollState.Scrolling(ScrollDirection.UP, it));
                return Unit.INSTANCE;
            }
            default: {
                int it = (Integer) p0;
                fragment.getViewModel().updateScrollState(new ScrollState.Scrolling(ScrollDirection.DOWN, it));
                return Unit.INSTANCE;
            }
        }
    }

}
