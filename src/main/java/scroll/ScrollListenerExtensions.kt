package scroll

import androidx.recyclerview.widget.RecyclerView

/**
 * Builds a config through the builder lambda and adds a new ScrollListener; every call adds
 * another listener.
 */
fun RecyclerView.attachScrollListener(configBuilder: ScrollListenerConfigBuilder.() -> Unit) {
    val config = ScrollListenerConfigBuilder().apply(configBuilder).build()
    addOnScrollListener(ScrollListener(config))
}
