/*
 * Adapts cancellation to a callback: any cause, even null, cancels the call.
 */
package app.json

import okhttp3.internal.connection.RealCall

class CallCanceller(val call: RealCall) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) { call.cancel() }
}
