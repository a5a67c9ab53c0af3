package app.wallpapers.unicorn.view.view_holders;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import functions.EmptyPoolCallback;
import wallpaper.WallpaperEntity;

/**
 * Kind 0 uses the first constructor; kind 1 and others use the second, which stores the image view
 * as target and the url as extra.
 */
public final class BindingAction implements EmptyPoolCallback {
    public final int kind;
    public final RecyclerView.ViewHolder holder;
    public final Object target;
    public final WallpaperEntity entity;
    public final Object extra;

    /**
     * Always kind 0, which casts target to Context and extra to MaterialButton.
     */
    public BindingAction(InlineImageHolder inlineImageHolder, Context context, WallpaperEntity wallpaperEntity, MaterialButton materialButton) {
        this.kind = 0;
        this.holder = inlineImageHolder;
        this.target = context;
        this.entity = wallpaperEntity;
        this.extra = materialButton;
    }

    public BindingAction(RecyclerView.ViewHolder viewHolder, WallpaperEntity wallpaperEntity, ShapeableImageView shapeableImageView, String imageUrl, int kind) {
        this.kind = kind;
        this.holder = viewHolder;
        this.entity = wallpaperEntity;
        this.target = shapeableImageView;
        this.extra = imageUrl;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                Context context = (Context)this.target;
                return InlineImageHolder.onButtonClicked((InlineImageHolder)this.holder, context, this.entity, (MaterialButton)this.extra);
            }
            case 1: {
                return InlineImageHolder.onImageClicked((InlineImageHolder)this.holder, this.entity, (ShapeableImageView)this.target, (String)this.extra);
            }
        }
        // Any kind other than 0 or 1 assumes the holder is an ItemViewHolder; another type fails
        // the cast.
        return ItemViewHolder.onImageClicked((ItemViewHolder)this.holder, this.entity, (ShapeableImageView)this.target, (String)this.extra);
    }
}
