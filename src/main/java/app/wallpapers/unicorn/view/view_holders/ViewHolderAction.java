package app.wallpapers.unicorn.view.view_holders;

import functions.EmptyPoolCallback;
import wallpaper.WallpaperEntity;

/**
 * Kind 0 runs the primary action; every other value runs the secondary one.
 */
public final class ViewHolderAction implements EmptyPoolCallback {
    public final int kind;
    public final InlineImageHolder owner;
    public final WallpaperEntity entity;

    public ViewHolderAction(InlineImageHolder inlineImageHolder, WallpaperEntity wallpaperEntity, int kind) {
        this.kind = kind;
        this.owner = inlineImageHolder;
        this.entity = wallpaperEntity;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                return InlineImageHolder.primaryAction(this.owner, this.entity);
            }
        }
        return InlineImageHolder.secondaryAction(this.owner, this.entity);
    }
}
