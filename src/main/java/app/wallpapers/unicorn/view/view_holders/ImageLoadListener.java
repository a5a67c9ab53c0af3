/*
 * Coil request listener for a full image. It mirrors the request's start, error and success into
 * the shared view model's load state, and on success passes the drawable back to the image view
 * holder.
 */
package app.wallpapers.unicorn.view.view_holders;

import coil.request.ErrorResult;
import coil.request.ImageRequest;
import coil.request.SuccessResult;

import java.util.Objects;

import logging.Logger;
import app.ui.state.LoadState;
import wallpaper.WallpaperEntity;

public final class ImageLoadListener implements ImageRequest.Listener {
    final ImageViewHolder holder;
    final String imageUrl;
    final WallpaperEntity wallpaper;

    public ImageLoadListener(ImageViewHolder imageViewHolder, String imageUrl, WallpaperEntity wallpaperEntity) {
        this.holder = imageViewHolder;
        this.imageUrl = imageUrl;
        this.wallpaper = wallpaperEntity;
    }

    /**
     * A cancel leaves the load state as it was, so the state can stay at Loading.
     */
    @Override
    public final void onCancel(ImageRequest imageRequest) {
    }

    @Override
    public final void onError(ImageRequest imageRequest, ErrorResult errorResult) {
        Logger log = ImageViewHolder.getLog(this.holder);
        Objects.toString(errorResult);
        log.getClass();
        // The error state keeps the Coil ErrorResult, so observers can read why the load failed.
        ImageViewHolder.getSharedVm(this.holder).setLoadState(new LoadState.Error(errorResult, true));
    }

    @Override
    public final void onStart(ImageRequest imageRequest) {
        // Set when the request starts; a later success or error replaces it.
        ImageViewHolder.getSharedVm(this.holder).setLoadState(LoadState.Loading.INSTANCE);
    }

    @Override
    public final void onSuccess(ImageRequest imageRequest, SuccessResult successResult) {
        // The Success state is set before onImageLoaded gets the drawable and the wallpaper.
        ImageViewHolder.getSharedVm(this.holder).setLoadState(LoadState.Success.INSTANCE);
        ImageViewHolder.onImageLoaded(this.holder, this.wallpaper, successResult.getDrawable());
    }
}
