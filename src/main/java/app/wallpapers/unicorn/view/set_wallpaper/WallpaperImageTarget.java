/*
 * Coil target that puts a successfully loaded drawable into the set-wallpaper screen's image view;
 * the start and error callbacks do nothing, so the view keeps what it showed before.
 */
package app.wallpapers.unicorn.view.set_wallpaper;

import android.graphics.drawable.Drawable;

import coil.target.Target;

public final class WallpaperImageTarget implements Target {
    final SetWallpaperFragment fragment;

    @Override
    public final void onError(Drawable drawable) {
    }

    @Override
    public final void onStart(Drawable drawable) {
    }

    public WallpaperImageTarget(SetWallpaperFragment setWallpaperFragment) {
        this.fragment = setWallpaperFragment;
    }

    @Override
    public final void onSuccess(Drawable drawable) {
        // The fragment's binding must exist when the load finishes.
        SetWallpaperFragment.getBinding(this.fragment).imageView.setImageDrawable(drawable);
    }
}
