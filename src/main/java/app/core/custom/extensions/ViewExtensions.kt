package app.core.custom.extensions

import android.view.View

// View Extension Functions
fun View.setGone() {
    visibility = View.GONE
}
fun View.setInvisible() {
    // Unlike GONE, the view keeps its layout space.
    visibility = View.INVISIBLE
}
fun View.setVisible() {
    visibility = View.VISIBLE
}
/** Fades the view out, then takes it out of the layout. */
fun View.fadeOut() = animate().alpha(0f).withEndAction { setGone() }.start()
