/*
 * One tutorial tip: text and image resources plus an optional target view.
 */
package app.wallpapers.unicorn.view.wallpaper

import android.view.View

data class TutorialItem(var textRes: Int, var imageRes: Int, var targetView: View?)
