/*
 * Declares the injection entry point that the set-wallpaper fragment's generated component is cast
 * to on attach.
 */
package app.wallpapers.unicorn.view.set_wallpaper;

public interface SetWallpaperInjector {
    void inject(SetWallpaperFragment setWallpaperFragment);
}
