/*
 * After a 20-second delay, reports a timeout to cacheHandler unless workStarted is set.
 */
package app.wallpapers.viewmodel.cache

import kotlinx.coroutines.delay

class CacheTimeoutCoroutine(
    private val cacheViewModel: CacheViewModel,
) {
    suspend operator fun invoke() = with(cacheViewModel) {
        delay(20_000L)
        if (!workStarted) cacheHandler.onTimeout()
    }
}
