/*
 * Holds the threshold and optional callbacks; null callbacks are skipped, and threshold zero fires
 * on every move.
 */
package scroll

data class ScrollListenerConfig(
    val threshold: Int = 0,
    val onScrollUp: ((Int) -> Unit)? = null,
    val onScrollDown: ((Int) -> Unit)? = null,
    val onThresholdReached: ((ScrollDirection) -> Unit)? = null,
    val onIdle: (() -> Unit)? = null
)
