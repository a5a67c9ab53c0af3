package scroll

/**
 * Builds a [ScrollListenerConfig] inside attachScrollListener { … }; callbacks not given stay null.
 */
class ScrollListenerConfigBuilder {
    var threshold: Int = 0
    private var onScrollUp: ((Int) -> Unit)? = null
    private var onScrollDown: ((Int) -> Unit)? = null
    private var onThresholdReached: ((ScrollDirection) -> Unit)? = null
    private var onIdle: (() -> Unit)? = null

    fun reset() { threshold = 0; onScrollUp = null; onScrollDown = null; onThresholdReached = null; onIdle = null }
    fun onScrollUp(action: (Int) -> Unit) { onScrollUp = action }
    fun onScrollDown(action: (Int) -> Unit) { onScrollDown = action }
    fun onThresholdReached(action: (ScrollDirection) -> Unit) { onThresholdReached = action }
    fun onIdle(action: () -> Unit) { onIdle = action }

    fun build() = ScrollListenerConfig(threshold, onScrollUp, onScrollDown, onThresholdReached, onIdle)
}
