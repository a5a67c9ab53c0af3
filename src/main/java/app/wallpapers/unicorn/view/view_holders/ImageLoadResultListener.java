/*
 * Coil request listener for a header thumbnail that turns the request's outcome into one call of a
 * two-argument callback: false with no drawable on error, true with the loaded drawable on
 * success.
 */
package app.wallpapers.unicorn.view.view_holders;

import coil.request.ErrorResult;
import coil.request.ImageRequest;
import coil.request.SuccessResult;

import android.graphics.drawable.Drawable;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ImageLoadResultListener implements ImageRequest.Listener {
    final String imageUrl;
    final HeaderViewHolder holder;
    /**
     * The fields accept any Function2, but this constructor takes only ImageLoadCallback, so both
     * are header-holder callbacks here.
     */
    final Function2<? super Boolean, ? super Drawable, Unit> errorCallback;
    final Function2<? super Boolean, ? super Drawable, Unit> successCallback;

    public ImageLoadResultListener(HeaderViewHolder headerViewHolder, String imageUrl, ImageLoadCallback errorCallback, ImageLoadCallback successCallback) {
        this.holder = headerViewHolder;
        this.imageUrl = imageUrl;
        this.errorCallback = errorCallback;
        this.successCallback = successCallback;
    }

    /**
     * Cancel and start report nothing, so a cancelled request calls neither callback.
     */
    @Override
    public final void onCancel(ImageRequest imageRequest) {
    }

    @Override
    public final void onError(ImageRequest imageRequest, ErrorResult errorResult) {
        // Passes null as the drawable, so the error callback must accept null.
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
