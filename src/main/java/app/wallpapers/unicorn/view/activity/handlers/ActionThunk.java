package app.wallpapers.unicorn.view.activity.handlers;

import B1.w_2;

import app.wallpapers.unicorn.view.my_gallery.MyGalleryFragment2;
import dialogs.AppDialog;
import event.GalleryEvent;
import utils.AppUtils;
import L1.a_2;

public final class ActionThunk implements a_2 {
    /**
     * Selects what invoke does: 0 review manager, 1 gallery click, 2 run callback, 3 run utils,
     * else dismiss dialog; target must match the mode's type.
     */
    public final int mode;
    public final Object target;

    public ActionThunk(Object obj, int mode) {
        this.mode = mode;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return ReviewHandler.createReviewManager((ReviewHandler) this.target);
            case 1:
                MyGalleryFragment2 myGalleryFragment2 = (MyGalleryFragment2) this.target;
                myGalleryFragment2.getViewModel().onEvent(GalleryEvent.Click.INSTANCE);
                return w_2.INSTANCE;
            case 2:
                a_2 callback = (a_2) this.target;
                callback.invoke();
                return w_2.INSTANCE;
            case 3:
                return AppUtils.run((AppUtils) this.target);
            // Any unlisted mode casts target to a dialog, so a wrong mode throws a
            // ClassCastException.
            default:
                ((AppDialog) this.target).dismiss();
                return w_2.INSTANCE;
        }
    }
}
