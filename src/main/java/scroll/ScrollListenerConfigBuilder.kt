package scroll

/**
 * Builds a [ScrollListenerConfig] inside attachScrollListener { … }; callbacks not given stay null.
 */
class ScrollListenerConfigBuilder {
    /** The distance the direction callback waits for (none: it fires on every move). */
    val threshold: Int = 0
    private var onScrollUp: ((Int) -> Unit)? = null
    private var onScrollDown: ((Int) -> Unit)? = null
    private var onDirection: ((ScrollDirection) -> Unit)? = null
    private var onIdle: (() -> Unit)? = null

    /**
     * Resets only the callbacks. threshold is a fixed val.
     */
    fun clear() { onScrollUp = null; onScrollDown = null; onDirection = null; onIdle = null }
    /**
     * Each setter replaces any earlier callback of its kind, so only the last one given is built.
     */
    fun onScrollUp(action: (Int) -> Unit) { onScrollUp = action }
    fun onScrollDown(action: (Int) -> Unit) { onScrollDown = action }
    fun onScrollChanged(action: (ScrollDirection) -> Unit) { onDirection = action }
    fun onIdle(action: () -> Unit) { onIdle = action }

    fun build() = ScrollListenerConfig(threshold, onScrollUp, onScrollDown, onDirection, onIdle)
}
