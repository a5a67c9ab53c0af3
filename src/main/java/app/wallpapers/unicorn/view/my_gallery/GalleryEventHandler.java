package app.wallpapers.unicorn.view.my_gallery;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.wallpapers.unicorn.view.activity.handlers.ActionThunk;
import app.wallpapers.unicorn.view.favorites.FavoritesEventHandler;
import scroll.ScrollDirection;
import scroll.ScrollListenerConfigBuilder;
import scroll.ScrollState;

/**
 * The tag decides the type of obj. Tag 0 expects the scroll listener builder, and the other tags expect
 * an Integer.
 */
public final class GalleryEventHandler implements Function1<Object, Unit> {

    public final int theTag;
    public final MyGalleryFragment2 fragment;

    public GalleryEventHandler(MyGalleryFragment2 fragment, int theTag) {
        this.theTag = theTag;
        this.fragment = fragment;
    }

    // Tag 0 sets up the scroll listener, tag 1 reports upward scrolling, any other tag downward scrolling.
    @Override
    public final Unit invoke(Object obj) {
        Unit unit;
        switch (theTag) {
            case 0: {
                ScrollListenerConfigBuilder scopeWrapper = (ScrollListenerConfigBuilder) obj;
                scopeWrapper.clear();
                // The up and down handlers are created with tags 1 and 2. Swapping the tags would
                // report the opposite direction.
                scopeWrapper.onScrollUp(new GalleryEventHandler(fragment, 1));
                scopeWrapper.onScrollDown(new GalleryEventHandler(fragment, 2));
                scopeWrapper.onScrollIdle(new FavoritesEventHandler(2, scopeWrapper, fragment));
                scopeWrapper.onScrollStart(new ActionThunk(fragment, 1));

                unit = Unit.INSTANCE;
                break;
            }
            case 1: {
                // Direction comes from the tag, not from the sign of dy, so dy is passed on as
                // given. A non-Integer obj fails the cast.
                int dy = ((Integer) obj).intValue();
                ScrollState.Scrolling newState = new ScrollState.Scrolling(ScrollDirection.UP, dy);
                fragment.getViewModel().updateScrollState(newState);
                unit = Unit.INSTANCE;
                break;
            }
            // Every tag other than 0 and 1 lands here and reports downward scrolling.
            default: {
                int dy2 = ((Integer) obj).intValue();
                ScrollState.Scrolling newState2 = new ScrollState.Scrolling(ScrollDirection.DOWN, dy2);
                fragment.getViewModel().updateScrollState(newState2);
                unit = Unit.INSTANCE;
            }
        }

        return unit;
    }
}
