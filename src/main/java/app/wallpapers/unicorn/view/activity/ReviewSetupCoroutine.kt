/*
 * Delegates to reviewHandler.promptGooglePlayIfNecessary and suspends until it returns.
 */
package app.wallpapers.unicorn.view.activity

suspend fun BaseMainActivity.ReviewSetupCoroutine() {
    reviewHandler.promptGooglePlayIfNecessary()
}
