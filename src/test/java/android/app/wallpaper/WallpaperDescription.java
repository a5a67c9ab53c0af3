// Test-only: Robolectric 4.18.1's ShadowWallpaperManager names this API 36 type in a method signature, which
// the SDK 35 android-all lacks, so the shadow (and with it WallpaperManager) fails to load without it.
package android.app.wallpaper;

/**
 * Left empty: only the type's name has to resolve for the shadow to load.
 */
public final class WallpaperDescription {
}
