/*
 * Both paths go through one stored value. Built with the w6.v_2 value, the class passes that value
 * to the listener's h in invoke. Built with an intent-sender launcher, it handles a Google Pay
 * payment-data task: it launches the resolution sheet when the failure can be resolved, and
 * otherwise only logs.
 */
package app.integrations

import android.util.Log
import androidx.activity.result.IntentSenderRequest
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.PaymentData

class GooglePayResultListener : z6.r_2.a_2<e7.b_2>, OnCompleteListener<PaymentData> {
    /**
     * Holds whichever constructor argument was given, and each override casts it back. So invoke
     * needs the first constructor and onComplete the second, or the cast throws
     * ClassCastException.
     */
    private val callback: Any

    constructor(owner: e7.b_2.a_2, value: w6.v_2) {
        callback = value
    }

    constructor(launcher: h.b_2<IntentSenderRequest>) {
        callback = launcher
    }

    override fun invoke(listener: e7.b_2) {
        val value = callback as w6.v_2
        listener.h(value)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onComplete(completedTask: Task<PaymentData>) {
        val launcher = callback as h.b_2<IntentSenderRequest>
        if (!completedTask.isSuccessful()) {
            val exception = completedTask.exception
            // ResolvableApiException extends ApiException, so it must be tested first or the sheet
            // would never launch; a null exception falls to the last branch.
            when (exception) {
                is ResolvableApiException -> {
                    Log.d("GooglePayHelper", "Launching Google Pay sheet, status code: " + exception.statusCode)
                    val resolution = exception.getResolution()
                    val ls = resolution.intentSender
                    // The request carries only the resolution's intent sender, with a null fill-in
                    // intent and zero flags.
                    launcher.a(IntentSenderRequest(ls, null, 0, 0))
                }
                is ApiException -> Log.e("GooglePayHelper", "Google Pay error, status code: " + exception.statusCode, exception)
                else -> Log.e("GooglePayHelper", "Unexpected error launching Google Pay", exception)
            }
        } else {
            // On success this only logs; the payment data itself is not read here.
            Log.d("GooglePayHelper", "Payment data loaded successfully")
        }
    }
}
