/*
 * Maps any failure of the update-info task to Idle, so the caller sees no update instead of an
 * exception. The exception itself is dropped.
 */
package app.update.flow

import app.extensions.resumeSafely
import app.update.VersionState
import com.google.android.gms.tasks.OnFailureListener
import kotlinx.coroutines.CancellableContinuation

internal class UpdateFailureListener(
    private val continuation: CancellableContinuation<VersionState>
) : OnFailureListener {
    override fun onFailure(e: Exception) {
        continuation.resumeSafely(VersionState.Idle)
    }
}
