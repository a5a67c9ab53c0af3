package app.ads.admob

/**
 * The interstitial's state: AdMobInterHandler moves it, the screens react to it.
 */
enum class AdState {
    IDLE, LOADING, LOADED, SHOWING, VISIBLE, CLOSED, BLOCKED, FAILED_TO_LOAD, FAILED_TO_SHOW;

    companion object {
        /** A new load may start unless one is loading, waiting to be shown or on screen. */
        fun canRequest(value: AdState): Boolean = value !in setOf(LOADING, LOADED, SHOWING, VISIBLE)

        fun describe(state: AdState): String = when (state) {
            IDLE -> "no ad"
            LOADING -> "loading"
            LOADED -> "loaded, waiting to be shown"
            SHOWING -> "show requested"
            VISIBLE -> "on screen"
            CLOSED -> "dismissed"
            BLOCKED -> "no consent, no network or too many failures"
            FAILED_TO_LOAD -> "load failed"
            FAILED_TO_SHOW -> "show failed"
        }
    }
}
