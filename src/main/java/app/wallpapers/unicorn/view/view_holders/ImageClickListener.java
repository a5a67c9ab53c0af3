/*
 * Click listener for a header image that passes the wallpaper, its image view and a transition
 * name to the header view holder.
 */
package app.wallpapers.unicorn.view.view_holders;

import android.view.View;

import com.google.android.material.imageview.ShapeableImageView;

import wallpaper.WallpaperEntity;

public final class ImageClickListener implements View.OnClickListener {
    public final HeaderViewHolder holder;
    public final WallpaperEntity entity;
    public final ShapeableImageView imageView;
    public final String transitionName;

    /**
     * The values are fixed when the listener is made, so a holder rebound to another wallpaper
     * needs a new listener, or clicks report the old wallpaper.
     */
    public ImageClickListener(HeaderViewHolder headerViewHolder, WallpaperEntity wallpaperEntity, ShapeableImageView shapeableImageView, String transitionName) {
        this.holder = headerViewHolder;
        this.entity = wallpaperEntity;
        this.imageView = shapeableImageView;
        this.transitionName = transitionName;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view argument is ignored; the stored image view is passed instead.
        this.holder.notifyItemClicked(this.entity, this.imageView, this.transitionName);
    }
}
