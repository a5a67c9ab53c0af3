package animation

import android.animation.TimeInterpolator
import androidx.interpolator.view.animation.FastOutSlowInInterpolator

/**
 * The easing of the screen transitions (Home's exit/reenter, the wallpaper viewer's): fast out,
 * slow in.
 */
class TransitionInterpolator : TimeInterpolator by FastOutSlowInInterpolator()
