/*
 * Wraps either the share or the set action of an inline image holder for one wallpaper as a
 * no-argument Kotlin function.
 */
package app.wallpapers.unicorn.view.view_holders;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import wallpaper.WallpaperEntity;

public final class ViewHolderAction implements Function0<Unit> {
    public final int kind;
    public final InlineImageHolder owner;
    public final WallpaperEntity entity;

    public ViewHolderAction(InlineImageHolder inlineImageHolder, WallpaperEntity wallpaperEntity, int kind) {
        this.kind = kind;
        this.owner = inlineImageHolder;
        this.entity = wallpaperEntity;
    }

    @Override
    public final Unit invoke() {
        // Only kind 0 shares; every other value, for example 1, falls through to onSetClicked.
        // Both paths return Unit.INSTANCE.
        switch (kind) {
            case 0: {
                this.owner.onShareClicked(this.entity);
                return Unit.INSTANCE;
            }
        }
        this.owner.onSetClicked(this.entity);
        return Unit.INSTANCE;
    }
}
