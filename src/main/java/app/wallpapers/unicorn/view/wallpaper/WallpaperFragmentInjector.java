package app.wallpapers.unicorn.view.wallpaper;

/**
 * Empty marker type. HiltWallpaperFragment casts generatedComponent() to it once, in injectFragment.
 */
public interface WallpaperFragmentInjector {

}
