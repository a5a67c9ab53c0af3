package app.wallpapers.unicorn.view.activity

/** Balloon arrow sizes. */
object ArrowsConstants {
    /**
     * Zero-size arrow. No other size is defined here.
     */
    const val ZERO = 0
}
