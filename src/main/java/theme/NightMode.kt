package theme

/** Whether the app is drawn in its night (dark) mode. */
enum class NightMode { MODE_NIGHT_YES, MODE_NIGHT_NO }
