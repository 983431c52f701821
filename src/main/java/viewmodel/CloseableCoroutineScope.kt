/*
 * Wraps a coroutine context as a scope that is also AutoCloseable, so closing it cancels that
 * context.
 */
package viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

class CloseableCoroutineScope(
        override val coroutineContext: CoroutineContext
) : AutoCloseable, CoroutineScope {
    override fun close() {
        // Cancels the Job in the context, and with it that Job's child coroutines; if the context
        // holds no Job, this does nothing.
        coroutineContext.cancel()
    }
}
