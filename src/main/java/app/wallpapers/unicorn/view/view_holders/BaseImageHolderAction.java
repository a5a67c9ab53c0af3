/*
 * Packs one of four view-holder callbacks for a single wallpaper into a no-argument Kotlin
 * function, picked by an integer kind fixed at construction.
 */
package app.wallpapers.unicorn.view.view_holders;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import wallpaper.WallpaperEntity;

public final class BaseImageHolderAction implements Function0<Unit> {
    public final int kind;
    public final BaseImageViewHolder owner;
    public final WallpaperEntity entity;

    public BaseImageHolderAction(BaseImageViewHolder baseImageViewHolder, WallpaperEntity wallpaperEntity, int kind) {
        this.kind = kind;
        this.owner = baseImageViewHolder;
        this.entity = wallpaperEntity;
    }

    @Override
    public final Unit invoke() {
        // Kind 0 calls onShareCallback, 1 onDownloadCallback and 2 onFavoriteCallback; any other
        // value, for example 3, falls through to onBackCallback. Each branch returns
        // Unit.INSTANCE, which Kotlin callers expect.
        switch (kind) {
            case 0: {
                this.owner.onShareCallback(this.entity);
                return Unit.INSTANCE;
            }
            case 1: {
                this.owner.onDownloadCallback(this.entity);
                return Unit.INSTANCE;
            }
            case 2: {
                this.owner.onFavoriteCallback(this.entity);
                return Unit.INSTANCE;
            }
        }
        this.owner.onBackCallback(this.entity);
        return Unit.INSTANCE;
    }
}
