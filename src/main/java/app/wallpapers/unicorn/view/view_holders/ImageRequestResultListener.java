package app.wallpapers.unicorn.view.view_holders;

import coil.request.ErrorResult;
import coil.request.ImageRequest;
import coil.request.SuccessResult;

import java.util.Objects;

import functions.ThumbBinder;
import logging.Logger;

/**
 * Routes the coil outcome for an item to its error or success callback; start and cancel are
 * ignored.
 */
public final class ImageRequestResultListener implements ImageRequest.Listener {
    final String imageUrl;
    final ItemViewHolder owner;
    final ThumbBinder errorCallback;
    final ThumbBinder successCallback;

    public ImageRequestResultListener(ItemViewHolder itemViewHolder, String imageUrl, DrawableResultCallback drawableResultCallback, DrawableResultCallback drawableResultCallback2) {
        this.owner = itemViewHolder;
        this.imageUrl = imageUrl;
        this.errorCallback = drawableResultCallback;
        this.successCallback = drawableResultCallback2;
    }

    @Override
    public final void onCancel(ImageRequest imageRequest) {
    }

    @Override
    public final void onError(ImageRequest imageRequest, ErrorResult errorResult) {
        Logger log = ItemViewHolder.getLog(this.owner);
        // The error string is built and dropped, so nothing reaches the log.
        Objects.toString(errorResult);
        log.getClass();
        // Failure passes false with a null drawable.
        this.errorCallback.invoke(Boolean.FALSE, null);
    }

    @Override
    public final void onStart(ImageRequest imageRequest) {
    }

    @Override
    public final void onSuccess(ImageRequest imageRequest, SuccessResult successResult) {
        this.successCallback.invoke(Boolean.TRUE, successResult.getDrawable());
    }
}
