/*
 * Turns a Google Pay readiness Task into one Boolean callback call: the task's result passes
 * through, a null result becomes false, and an ApiException is logged and reported as false.
 */
package googlepay

import android.util.Log
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/**
 * Callback that handles the result of Google Pay readiness check.
 */
class PaymentAvailabilityCallback(
    private val callback: (Boolean) -> Unit,
) : OnCompleteListener<Boolean> {

    override fun onComplete(task: Task<Boolean>) {
        try {
            val result = task.getResult(ApiException::class.java)
            callback.invoke(result ?: false)
        } catch (e: ApiException) {
            Log.e("GooglePayHelper", "Error checking Google Pay availability", e)
            callback.invoke(false)
        }
    }
}
