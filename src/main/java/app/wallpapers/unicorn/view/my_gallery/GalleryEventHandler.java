package app.wallpapers.unicorn.view.my_gallery;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.wallpapers.unicorn.view.activity.handlers.ActionThunk;
import app.wallpapers.unicorn.view.favorites.FavoritesEventHandler;
import scroll.ScrollDirection;
import scroll.ScrollListenerConfigBuilder;
import scroll.ScrollState;

/**
 * The tag decides the type of value. Tag 0 expects the scroll listener builder, and the other tags expect
 * an Integer.
 */
public final class GalleryEventHandler implements Function1<Object, Unit> {

    public final int tag;
    public final MyGalleryFragmentBase fragment;

    public GalleryEventHandler(MyGalleryFragmentBase fragment, int tag) {
        this.tag = tag;
        this.fragment = fragment;
    }

    // Tag 0 sets up the scroll listener, tag 1 reports upward scrolling, any other tag downward scrolling.
    @Override
    public final Unit invoke(Object value) {
        Unit unit;
        switch (tag) {
            case 0: {
                ScrollListenerConfigBuilder builder = (ScrollListenerConfigBuilder) value;
                builder.clear();
                // The up and down handlers are created with tags 1 and 2. Swapping the tags would
                // report the opposite direction.
                builder.onScrollUp(new GalleryEventHandler(fragment, 1));
                builder.onScrollDown(new GalleryEventHandler(fragment, 2));
                builder.onScrollChanged(new FavoritesEventHandler(2, builder, fragment));
                builder.onIdle(new ActionThunk(fragment, 1));

                unit = Unit.INSTANCE;
                break;
            }
            case 1: {
                // Direction comes from the tag, not from the sign of dy, so dy is passed on as
                // given. A non-Integer value fails the cast.
                int dy = ((Integer) value).intValue();
                ScrollState.Scrolling newState = new ScrollState.Scrolling(ScrollDirection.UP, dy);
                fragment.getViewModel().updateScrollState(newState);
                unit = Unit.INSTANCE;
                break;
            }
            // Every tag other than 0 and 1 lands here and reports downward scrolling.
            default: {
                int dy = ((Integer) value).intValue();
                ScrollState.Scrolling newState = new ScrollState.Scrolling(ScrollDirection.DOWN, dy);
                fragment.getViewModel().updateScrollState(newState);
                unit = Unit.INSTANCE;
            }
        }

        return unit;
    }
}
