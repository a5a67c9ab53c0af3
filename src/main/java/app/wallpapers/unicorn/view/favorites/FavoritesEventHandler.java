/*
 * Scroll-direction callback shared by the favorites, home and gallery fragments, with caseIndex
 * picking which fragment type target is cast to. Each active case reads the threshold from the
 * ScrollListenerConfigBuilder held in receiver. It pairs that threshold with the incoming
 * direction in a ThresholdReached state and pushes the state to the target fragment's view model.
 * HomeEventHandler registers the index 1 variant through onScrollChanged.
 */
package app.wallpapers.unicorn.view.favorites;

import app.wallpapers.unicorn.view.home.HomeFragmentBase;
import app.wallpapers.unicorn.view.my_gallery.MyGalleryFragmentBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import scroll.ScrollDirection;
import scroll.ScrollListenerConfigBuilder;
import scroll.ScrollState;

public final class FavoritesEventHandler implements Function1<Object, Unit> {

    /**
     * Must match target's type (0 favorites, 1 home, 2 gallery), or the cast of target fails with
     * ClassCastException.
     */
    public final int caseIndex;
    /**
     * The threshold is read from this builder on every invoke and is never stored here.
     */
    public final Object receiver;
    public final Object target;

    public FavoritesEventHandler(int caseIndex, Object receiver, Object target) {
        this.caseIndex = caseIndex;
        this.receiver = receiver;
        this.target = target;
    }

    @Override
    public final Unit invoke(final Object value) {
        switch (caseIndex) {
            // Cases 0 to 2 do the same work for favorites, home and gallery fragments: wrap the
            // direction with the builder's threshold and dispatch it.
            case 0: {
                // value must be a ScrollDirection; any other type throws ClassCastException.
                ScrollDirection direction = (ScrollDirection) value;
                ScrollState.ThresholdReached event = new ScrollState.ThresholdReached(direction, ((ScrollListenerConfigBuilder) receiver).getThreshold());
                ((FavoritesFragmentBase) target).getViewModel().updateScrollState(event);
                return Unit.INSTANCE;
            }
            case 1: {
                ScrollDirection direction = (ScrollDirection) value;
                ScrollState.ThresholdReached event = new ScrollState.ThresholdReached(direction, ((ScrollListenerConfigBuilder) receiver).getThreshold());
                ((HomeFragmentBase) target).getViewModel().updateScrollState(event);
                return Unit.INSTANCE;
            }
            case 2: {
                ScrollDirection direction = (ScrollDirection) value;
                ScrollState.ThresholdReached event = new ScrollState.ThresholdReached(direction, ((ScrollListenerConfigBuilder) receiver).getThreshold());
                ((MyGalleryFragmentBase) target).getViewModel().updateScrollState(event);
                return Unit.INSTANCE;
            }
            // Every index above 2 does nothing.
            default: {
                return Unit.INSTANCE;
            }
        }
    }

}
