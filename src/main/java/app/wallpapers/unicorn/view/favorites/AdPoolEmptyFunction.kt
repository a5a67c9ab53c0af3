package app.wallpapers.unicorn.view.favorites

import androidx.fragment.app.Fragment
import logging.Logger

/**
 * Called by an adapter each time it binds an ad slot while its ad pool (inline or native) is empty:
 * logs it.
 */
class AdPoolEmptyFunction(fragment: Fragment) : () -> Unit {
    /**
     * Tagged with the fragment's simple class name. The logger is created once per instance.
     */
    private val log = Logger(false, fragment.javaClass.simpleName)

    override fun invoke() = log.d("Ad pool empty")
}
