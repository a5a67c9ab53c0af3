package app.core.custom.extensions

import androidx.fragment.app.Fragment
import com.google.android.material.transition.platform.MaterialFadeThrough

// A screen's enter, exit, reenter and return transitions. Platform (not AndroidX) transitions,
// like the screens' MaterialContainerTransform, because one fragment may not mix the two kinds.
fun Fragment.setupEnterTransition() { enterTransition = MaterialFadeThrough() }
/**
 * Each call creates a new transition object, so no two fragments share one instance.
 */
fun Fragment.setupExitTransition() { exitTransition = MaterialFadeThrough() }
fun Fragment.setupReenterTransition() { reenterTransition = MaterialFadeThrough() }
/**
 * Return runs when this screen is popped, and reenter runs when the screen above it is popped.
 */
fun Fragment.setupReturnTransition() { returnTransition = MaterialFadeThrough() }
