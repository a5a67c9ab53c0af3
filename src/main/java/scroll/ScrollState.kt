/*
 * Models scroll status as idle, scrolling with direction and amount, or threshold reached with
 * direction.
 */
package scroll

sealed class ScrollState {
    data object Idle : ScrollState()
    data class Scrolling(val direction: ScrollDirection, val amount: Int) : ScrollState()
    data class ThresholdReached(val direction: ScrollDirection, val threshold: Int) : ScrollState()
}
