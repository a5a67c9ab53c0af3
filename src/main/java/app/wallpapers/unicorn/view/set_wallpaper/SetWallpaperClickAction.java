/*
 * Wraps one of three wallpaper-screen actions as a no-argument Kotlin function, chosen by an
 * integer kind fixed at construction, so it can be handed to code that expects a Function0
 * callback.
 */
package app.wallpapers.unicorn.view.set_wallpaper;

import app.ui.binding.SetWallpaperBinding;
import kotlin.jvm.functions.Function0;

public final class SetWallpaperClickAction implements Function0<Object> {
    public final int kind;
    public final SetWallpaperFragment fragment;

    /**
     * The binding argument is not stored; only the fragment and kind are kept.
     */
    public SetWallpaperClickAction(SetWallpaperFragment setWallpaperFragment, SetWallpaperBinding binding, int kind) {
        this.kind = kind;
        this.fragment = setWallpaperFragment;
    }

    /**
     * Fixes kind 0, the bottom-actions toggle.
     */
    public SetWallpaperClickAction(SetWallpaperFragment setWallpaperFragment) {
        this.kind = 0;
        this.fragment = setWallpaperFragment;
    }

    @Override
    public final Object invoke() {
        // Kind 0 toggles the bottom actions and kind 1 sets the home screen; every other value,
        // for example 2, falls through to the lock-screen call.
        switch (kind) {
            case 0: {
                return SetWallpaperFragment.toggleBottomActions(this.fragment);
            }
            case 1: {
                return SetWallpaperFragment.setAsHomeScreen(this.fragment);
            }
        }
        return SetWallpaperFragment.setAsLockScreen(this.fragment);
    }
}
