/*
 * Puts one of two deferred actions behind a Kotlin no-argument function, so a single class can be
 * passed wherever such a callback is expected. The mode chosen at construction decides which
 * action runs.
 */
package app.wallpapers.unicorn.view.activity.handlers;

import app.wallpapers.unicorn.view.my_gallery.MyGalleryFragmentBase;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import scroll.ScrollState;

public final class ActionThunk implements Function0<Unit> {
    /**
     * Selects what invoke does: 1 gallery idle, 2 run callback, any other mode nothing; target
     * must match the mode's type.
     */
    public final int mode;
    public final Object target;

    public ActionThunk(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Unit invoke() {
        switch (this.mode) {
            case 1:
                // A target of the wrong type throws ClassCastException here, not at construction.
                MyGalleryFragmentBase myGalleryFragmentBase = (MyGalleryFragmentBase) this.target;
                // Resets the gallery's scroll state to idle through its view model.
                myGalleryFragmentBase.getViewModel().updateScrollState(ScrollState.Idle.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                Function0<?> callback = (Function0<?>) this.target;
                // The callback's own return value is dropped; invoke returns Unit in every mode.
                callback.invoke();
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
