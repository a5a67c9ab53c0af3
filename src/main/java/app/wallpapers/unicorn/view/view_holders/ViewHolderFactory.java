package app.wallpapers.unicorn.view.view_holders;

import functions.EmptyPoolCallback;
import wallpaper.WallpaperEntity;

/**
 * Kind 0 to 2 choose the first three actions; any other value runs the fourth.
 */
public final class ViewHolderFactory implements EmptyPoolCallback {
    public final int kind;
    public final BaseImageViewHolder owner;
    public final WallpaperEntity entity;

    public ViewHolderFactory(BaseImageViewHolder baseImageViewHolder, WallpaperEntity wallpaperEntity, int kind) {
        this.kind = kind;
        this.owner = baseImageViewHolder;
        this.entity = wallpaperEntity;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                return BaseImageViewHolder.primaryAction(this.owner, this.entity);
            }
            case 1: {
                return BaseImageViewHolder.secondaryAction(this.owner, this.entity);
            }
            case 2: {
                return BaseImageViewHolder.tertiaryAction(this.owner, this.entity);
            }
        }
        return BaseImageViewHolder.quaternaryAction(this.owner, this.entity);
    }
}
