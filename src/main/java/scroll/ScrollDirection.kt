package scroll

/**
 * The way a list was last scrolled; IDLE before any scroll.
 */
enum class ScrollDirection { IDLE, UP, DOWN }
