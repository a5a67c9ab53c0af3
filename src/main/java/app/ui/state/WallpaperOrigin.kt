package app.ui.state

/**
 * Represents how the wallpaper screen was opened.
 */
sealed class WallpaperOrigin {

    /**
     * The screen was opened without a specific initial image.
     */
    data object IsDefault : WallpaperOrigin()

    /**
     * The screen was opened from a notification that contained a specific image ID.
     *
     * @param imageId The unique identifier of the image to be displayed initially.
     */
    data class IsFromNotification(val imageId: String) : WallpaperOrigin()
}
