package app.wallpapers.unicorn.view.view_holders;

import android.graphics.drawable.Drawable;

import java.util.List;

import alr.wallpapers.viewmodel.cache.CacheViewModel;
import functions.ThumbBinder;
import wallpaper.WallpaperEntity;

/**
 * Kind 1 handles a position for the cache view model; kind 0 hands an image result to
 * ItemViewHolder.
 */
public final class DrawableResultCallback implements ThumbBinder {
    public final int kind;
    public final Object owner;
    public final Object entity;
    public final boolean flag;

    public DrawableResultCallback(CacheViewModel cacheViewModel, List list, boolean flag) {
        this.kind = 1;
        this.owner = cacheViewModel;
        this.flag = flag;
        this.entity = list;
    }

    public DrawableResultCallback(ItemViewHolder itemViewHolder, WallpaperEntity wallpaperEntity, boolean flag) {
        this.kind = 0;
        this.owner = itemViewHolder;
        this.entity = wallpaperEntity;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (kind) {
            case 1: {
                int position = (Integer)first;
                ((Integer)second).getClass();
                return CacheViewModel.handlePosition((CacheViewModel)this.owner, this.flag, (List)this.entity, position);
            }
        }
        // Expects a Boolean and a Drawable, which may be null on error.
        return ItemViewHolder.onImageResult((ItemViewHolder)this.owner, (WallpaperEntity)this.entity, this.flag, ((Boolean)first).booleanValue(), (Drawable)second);
    }
}
