package app.wallpapers.unicorn.view.home

import androidx.recyclerview.widget.GridLayoutManager

class HomeSpanSizeLookup(private val fragment: HomeFragmentBase) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {

        // View types 0 and 2 take the full row, all others a single column
        return when (fragment.homeAdapter.getItemViewType(position)) {
            // Spans of 2 assume the grid has two columns; a wider grid would leave these items
            // partial.
            0 -> 2
            1 -> 1
            2 -> 2
            else -> 1
        }
    }
}
