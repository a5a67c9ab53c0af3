/*
 * Wraps a coroutine context as a scope whose close cancels that context's job, so use blocks end
 * its coroutines.
 */
package coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class CloseableCoroutineScope(override val coroutineContext: CoroutineContext) : AutoCloseable, CoroutineScope {
    override fun close() = coroutineContext.cancel()
}
