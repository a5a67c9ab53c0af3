/*
 * Coil request listener for an item thumbnail that turns the request's outcome into one call of a
 * two-argument callback: false with a null drawable on error, true with the loaded drawable on
 * success.
 */
package app.wallpapers.unicorn.view.view_holders;

import coil.request.ErrorResult;
import coil.request.ImageRequest;
import coil.request.SuccessResult;

import android.graphics.drawable.Drawable;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ImageRequestResultListener implements ImageRequest.Listener {
    final String imageUrl;
    final ItemViewHolder owner;
    final Function2<? super Boolean, ? super Drawable, Unit> errorCallback;
    final Function2<? super Boolean, ? super Drawable, Unit> successCallback;

    /**
     * Any Function2 whose parameters are supertypes of Boolean and Drawable fits, so a Function2
     * of Object and Object, such as DrawableResultCallback, can be passed as either callback.
     */
    public ImageRequestResultListener(ItemViewHolder itemViewHolder, String imageUrl, Function2<? super Boolean, ? super Drawable, Unit> errorCallback, Function2<? super Boolean, ? super Drawable, Unit> successCallback) {
        this.owner = itemViewHolder;
        this.imageUrl = imageUrl;
        this.errorCallback = errorCallback;
        this.successCallback = successCallback;
    }

    /**
     * Cancel and start are ignored, so a cancelled request calls neither callback.
     */
    @Override
    public final void onCancel(ImageRequest imageRequest) {
    }

    @Override
    public final void onError(ImageRequest imageRequest, ErrorResult errorResult) {
        // The drawable is null here, so the error callback must accept null.
        this.errorCallback.invoke(Boolean.FALSE, null);
    }

    @Override
    public final void onStart(ImageRequest imageRequest) {
    }

    @Override
    public final void onSuccess(ImageRequest imageRequest, SuccessResult successResult) {
        // The success callback gets the drawable from Coil's SuccessResult.
        this.successCallback.invoke(Boolean.TRUE, successResult.getDrawable());
    }
}
