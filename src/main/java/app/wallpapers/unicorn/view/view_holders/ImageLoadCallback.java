package app.wallpapers.unicorn.view.view_holders;

import android.graphics.drawable.Drawable;

import com.google.android.material.imageview.ShapeableImageView;

import functions.ThumbBinder;
import wallpaper.WallpaperEntity;

/**
 * Passes a load result and drawable, with the stored view, entity and flag, to HeaderViewHolder.
 */
public final class ImageLoadCallback implements ThumbBinder {
    public final HeaderViewHolder holder;
    public final ShapeableImageView imageView;
    public final WallpaperEntity entity;
    public final boolean flag;

    public ImageLoadCallback(HeaderViewHolder headerViewHolder, ShapeableImageView shapeableImageView, WallpaperEntity wallpaperEntity, boolean flag) {
        this.holder = headerViewHolder;
        this.imageView = shapeableImageView;
        this.entity = wallpaperEntity;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object loaded, Object drawable) {
        // The first argument must be a Boolean, or unboxing fails; the drawable may be null on
        // error.
        return HeaderViewHolder.onImageResult(this.holder, this.imageView, this.entity, this.flag, ((Boolean)loaded).booleanValue(), (Drawable)drawable);
    }
}
