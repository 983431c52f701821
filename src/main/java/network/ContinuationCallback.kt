package network

import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Resumes [continuation] when the call ends: with Unit once any response arrived (its body is
 * closed unread), or with the failure.
 */
class ContinuationCallback(private val continuation: CancellableContinuation<Unit>) : Callback {
    override fun onResponse(call: Call, response: Response) {
        response.close()
        continuation.resume(Unit)
    }

    override fun onFailure(call: Call, e: IOException) {
        if (!continuation.isCancelled) continuation.resumeWithException(e)
    }
}
