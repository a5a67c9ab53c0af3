package scroll

/**
 * Builds a [ScrollListenerConfig] inside attachScrollListener { … }; callbacks not given stay null.
 * The screens name the direction callback setOnDirection, onScrollChanged or onScrollIdle, and the
 * idle one onIdle or onScrollStart: each pair sets the same callback.
 */
class ScrollListenerConfigBuilder {
    /** The distance the direction callback waits for; the direction events carry it too. */
    var threshold: Int = 0
    private var onScrollUp: ((Int) -> Unit)? = null
    private var onScrollDown: ((Int) -> Unit)? = null
    private var onDirection: ((ScrollDirection) -> Unit)? = null
    private var onIdle: (() -> Unit)? = null

    fun clear() { threshold = 0; onScrollUp = null; onScrollDown = null; onDirection = null; onIdle = null }
    fun onScrollUp(action: (Int) -> Unit) { onScrollUp = action }
    fun onScrollDown(action: (Int) -> Unit) { onScrollDown = action }
    fun setOnDirection(action: (ScrollDirection) -> Unit) { onDirection = action }
    fun onScrollChanged(action: (ScrollDirection) -> Unit) = setOnDirection(action)
    fun onScrollIdle(action: (ScrollDirection) -> Unit) = setOnDirection(action)
    fun onIdle(action: () -> Unit) { onIdle = action }
    fun onScrollStart(action: () -> Unit) = onIdle(action)

    fun build() = ScrollListenerConfig(threshold, onScrollUp, onScrollDown, onDirection, onIdle)
}
