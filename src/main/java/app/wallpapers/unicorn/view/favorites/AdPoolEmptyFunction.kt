package app.wallpapers.unicorn.view.favorites

import androidx.fragment.app.Fragment
import logging.Logger

/**
 * Called by a grid adapter each time it binds an ad slot while the inline ad pool is empty: logs it.
 */
class AdPoolEmptyFunction(fragment: Fragment) : () -> Unit {
    private val log = Logger(false, fragment.javaClass.simpleName)

    override fun invoke() = log.d("Inline ad pool empty")
}
