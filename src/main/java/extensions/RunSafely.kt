package extensions

import app.flowstate.ExceptionCause
import app.flowstate.Result2
import app.flowstate.ThrowableCause
import kotlin.coroutines.cancellation.CancellationException

/**
 * Runs [block] and returns its result. A thrown [ThrowableCause] becomes a failure with its own
 * cause; any other exception becomes a failure wrapping it. Cancellation is rethrown.
 */
suspend fun <T> runSafely(block: suspend () -> Result2<T>): Result2<T> =
    try {
        block()
    } catch (e: CancellationException) {
        throw e
    } catch (e: ThrowableCause) {
        Result2.Failed(e.origin)
    } catch (e: Exception) {
        Result2.Failed(ExceptionCause(e))
    }
