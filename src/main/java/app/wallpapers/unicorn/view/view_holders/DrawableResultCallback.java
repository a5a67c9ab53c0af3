/*
 * Adapts a two-argument Kotlin callback to one of two owners, a cache view model or an item view
 * holder, depending on which constructor built it.
 */
package app.wallpapers.unicorn.view.view_holders;

import java.util.List;

import app.wallpapers.viewmodel.cache.CacheViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import wallpaper.WallpaperEntity;

/**
 * Kind 1 hands the cached count to the cache view model's batch step; kind 0 does nothing.
 */
public final class DrawableResultCallback implements Function2<Object, Object, Unit> {
    public final int kind;
    public final Object owner;
    public final Object entity;
    public final boolean flag;

    /**
     * Sets kind 1; the list and flag go to processBatch unchanged on every invoke.
     */
    public DrawableResultCallback(CacheViewModel cacheViewModel, List list, boolean flag) {
        this.kind = 1;
        this.owner = cacheViewModel;
        this.flag = flag;
        this.entity = list;
    }

    /**
     * Sets kind 0; the entity and flag are only stored as fields.
     */
    public DrawableResultCallback(ItemViewHolder itemViewHolder, WallpaperEntity wallpaperEntity, boolean flag) {
        this.kind = 0;
        this.owner = itemViewHolder;
        this.entity = wallpaperEntity;
        this.flag = flag;
    }

    @Override
    public final Unit invoke(Object first, Object second) {
        switch (kind) {
            case 1: {
                // The first argument must be a boxed Integer and becomes the position. getClass on
                // the second argument throws NullPointerException if it is null; otherwise its
                // value is unused. For example, invoke(5, 12) calls processBatch(flag, list, 5).
                int position = (Integer)first;
                ((Integer)second).getClass();
                ((CacheViewModel)this.owner).processBatch(this.flag, (List<WallpaperEntity>)this.entity, position);
                return Unit.INSTANCE;
            }
        }
        // Kind 0 does nothing: ItemViewHolder binds its thumbnail result itself.
        return Unit.INSTANCE;
    }
}
