package app.core.custom.extensions

import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.transition.MaterialFadeThrough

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
fun View.hide() = setGone()
fun View.show() = setVisible()

// Fragment transitions: the screens fade through each other.
fun Fragment.setupEnterTransition() { enterTransition = MaterialFadeThrough() }
fun Fragment.setupExitTransition() { exitTransition = MaterialFadeThrough() }
fun Fragment.setupReenterTransition() { reenterTransition = MaterialFadeThrough() }
fun Fragment.setupReturnTransition() { returnTransition = MaterialFadeThrough() }
