/*
 * Receives Intercom's login outcome and resumes the suspended ChatProvider.loginIntercom call with
 * a LoginResult. On success, and on failure with error code 3002, it first writes the brand
 * attribute through the provider. Every outcome is logged at debug level before the continuation
 * resumes.
 */
package app.chat

import app.logging2.Logger2
import io.intercom.android.sdk.IntercomError
import io.intercom.android.sdk.IntercomStatusCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class IntercomLoginCallback(private val provider: ChatProvider, private val continuation: CancellableContinuation<ChatProvider.LoginResult>) : IntercomStatusCallback {
    override fun onFailure(intercomError: IntercomError) {
        if (intercomError.errorCode == 3002) {
            provider.setBrandAttribute()
        }
        Logger2.logDebug("Intercom login failure - ${intercomError.errorCode}: ${intercomError.errorMessage}")
        continuation.resume(ChatProvider.LoginResult.Failure(intercomError))
    }

    override fun onSuccess() {
        provider.setBrandAttribute()
        Logger2.logDebug("Intercom login successful")
        continuation.resume(ChatProvider.LoginResult.Success)
    }
}
