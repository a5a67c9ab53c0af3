package quotes

/**
 * Short lines shown where there is nothing to load: Home's app-bar title and the offline native-ad
 * slot.
 */
object OfflineQuotes {
    private val quotes = listOf(
        "Believe in magic.",
        "Stay sparkly.",
        "Dream in colour.",
        "Be a unicorn in a field of horses.",
    )

    /**
     * Picks uniformly on each call, so two calls in a row may return the same line.
     */
    fun randomQuote(): String = quotes.random()
}
