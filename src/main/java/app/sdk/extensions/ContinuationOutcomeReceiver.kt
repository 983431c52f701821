/*
 * Bridges an OutcomeReceiver callback to a suspended coroutine: a result resumes the continuation
 * normally, and an error resumes it with that exception. The class is itself the AtomicBoolean, so
 * compareAndSet lets only the first callback resume and any later ones are ignored.
 */
package app.sdk.extensions

import android.os.OutcomeReceiver
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

class ContinuationOutcomeReceiver<R, E : Throwable>(
    private val continuation: CancellableContinuation<R>
) : OutcomeReceiver<R, E>, AtomicBoolean(false) {
    override fun onError(error: E) {
        if (compareAndSet(false, true)) {
            continuation.resumeWithException(error)
        }
    }

    override fun onResult(result: R) {
        if (compareAndSet(false, true)) {
            continuation.resume(result)
        }
    }

    override fun toString(): String = "ContinuationOutcomeReceiver(outcomeReceived = ${get()})"
}
