/*
 * Resumes the update-info request with Idle when its coroutine is cancelled, whatever the cause.
 */
package app.update.flow

import app.extensions.resumeSafely
import app.update.VersionState
import kotlinx.coroutines.CancellableContinuation

internal class UpdateDismissHandler(
    private val continuation: CancellableContinuation<VersionState>
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        continuation.resumeSafely(VersionState.Idle)
    }
}
