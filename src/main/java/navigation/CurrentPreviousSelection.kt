/*
 * Pairs the current screen with the previous one, starting at SPLASH with VOID before it.
 */
package navigation

data class CurrentPreviousSelection(val current: Screen = Screen.SPLASH, val previous: Screen = Screen.VOID)
