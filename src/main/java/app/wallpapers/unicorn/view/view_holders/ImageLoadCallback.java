/*
 * Binds a header image view, a wallpaper and a flag to the header holder's thumbnail handler, so
 * an image-load listener only needs to report a loaded flag and a drawable.
 */
package app.wallpapers.unicorn.view.view_holders;

import android.graphics.drawable.Drawable;

import com.google.android.material.imageview.ShapeableImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import wallpaper.WallpaperEntity;

public final class ImageLoadCallback implements Function2<Boolean, Drawable, Unit> {
    public final HeaderViewHolder holder;
    public final ShapeableImageView imageView;
    public final WallpaperEntity entity;
    public final boolean flag;

    /**
     * The flag is fixed here and is separate from the loaded value given at each call;
     * onThumbnailLoaded receives both.
     */
    public ImageLoadCallback(HeaderViewHolder headerViewHolder, ShapeableImageView shapeableImageView, WallpaperEntity wallpaperEntity, boolean flag) {
        this.holder = headerViewHolder;
        this.imageView = shapeableImageView;
        this.entity = wallpaperEntity;
        this.flag = flag;
    }

    @Override
    public final Unit invoke(Boolean loaded, Drawable drawable) {
        // The drawable may be null on error.
        this.holder.onThumbnailLoaded(this.imageView, this.entity, this.flag, loaded, drawable);
        return Unit.INSTANCE;
    }
}
