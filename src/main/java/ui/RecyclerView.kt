/*
 * Detaches a RecyclerView's adapter, layout manager, animator and listeners in place.
 */
package ui

import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.clearRecyclerView() {
    adapter = null
    clearOnScrollListeners()
    onFlingListener = null
    layoutManager = null
    itemAnimator = null
    // A fresh pool drops any view holders the old one held.
    setRecycledViewPool(RecyclerView.RecycledViewPool())
    clearOnChildAttachStateChangeListeners()

}
