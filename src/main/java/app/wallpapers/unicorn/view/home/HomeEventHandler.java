/*
 * Callback on a home fragment whose caseIndex selects one job. Index 0 installs scroll callbacks
 * on a ScrollListenerConfigBuilder, index 1 reports upward scrolling and any other index reports
 * downward scrolling. The callbacks installed by index 0 are this class at indices 1 and 2,
 * FavoritesEventHandler at index 1 and HomeNavigationAction at index 1.
 */
package app.wallpapers.unicorn.view.home;

import app.wallpapers.unicorn.view.favorites.FavoritesEventHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import scroll.ScrollDirection;
import scroll.ScrollListenerConfigBuilder;
import scroll.ScrollState;

public final class HomeEventHandler implements Function1<Object, Unit> {

    public final int caseIndex;
    public final HomeFragmentBase fragment;

    public HomeEventHandler(HomeFragmentBase fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke(Object param) {
        HomeFragmentBase fragment = this.fragment;
        switch (this.caseIndex) {
            case 0: {
                // wires the grid's scroll, direction and idle callbacks to this fragment
                ScrollListenerConfigBuilder binder = (ScrollListenerConfigBuilder) param;
                binder.clear();
                binder.onScrollUp(new HomeEventHandler(fragment, 1));
                binder.onScrollDown(new HomeEventHandler(fragment, 2));
                // The builder itself becomes the receiver, so threshold events use its threshold.
                binder.onScrollChanged(new FavoritesEventHandler(1, binder, fragment));
                // Index 1 makes the idle callback report ScrollState.Idle instead of navigating.
                binder.onIdle(new HomeNavigationAction(fragment, 1));
                return Unit.INSTANCE;
            }
            case 1: {
                // param must be an Integer; null or another type throws here.
                int amount = (Integer) param;
                fragment.getViewModel().updateScrollState(new ScrollState.Scrolling(ScrollDirection.UP, amount));
                return Unit.INSTANCE;
            }
            default: {
                int amount = (Integer) param;
                // For example, caseIndex 2 with param 40 sends Scrolling(DOWN, 40).
                fragment.getViewModel().updateScrollState(new ScrollState.Scrolling(ScrollDirection.DOWN, amount));
                return Unit.INSTANCE;
            }
        }
    }

}
