/*
 * Empty marker type. HiltFragment.injectFragment casts generatedComponent() to it once per
 * instance.
 */
package app.wallpapers.unicorn.view.wallpaper;

public interface WallpaperComponent {

}
