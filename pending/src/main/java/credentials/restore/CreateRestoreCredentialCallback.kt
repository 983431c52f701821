/*
 * Checks the response from creating a restore credential and passes the outcome to the callback on
 * the given executor. The JSON string is read from the response bundle under a fixed key and must
 * be a non-empty, parsable JSON object; if it is, the bundle is wrapped in a restore-credential
 * result. Any failure becomes an error delivery instead. Neither the result nor the error is
 * delivered when CredentialProviderPlayServicesImpl.a returns true for the cancellation signal.
 */
package credentials.restore

import android.os.CancellationSignal
import androidx.credentials.playservices.CredentialProviderPlayServicesImpl
import app.tasks.CallbackErrorRunnable
import com.google.android.gms.auth.blockstore.restorecredential.CreateRestoreCredentialResponse
import j5.c_2
import j5.l_2
import j5.r_2
import k5.f_2
import k5.j_2
import org.json.JSONObject
import java.util.concurrent.Executor

class CreateRestoreCredentialCallback(
    provider: CreateRestoreCredentialProvider,
    private val cancellationSignal: CancellationSignal,
    private val executor: Executor,
    private val callback: r_2<c_2, f_2>,
) : Function1<CreateRestoreCredentialResponse?, Unit> {
    override fun invoke(response: CreateRestoreCredentialResponse?) {
        try {
            // A null response throws here, and the catch below turns that into an error delivery
            // like any other failure.
            val responseBundle = response!!.responseBundle
            val responseJson = responseBundle.getString(
                "androidx.credentials.BUNDLE_KEY_CREATE_RESTORE_CREDENTIAL_RESPONSE"
            ) ?: throw j_2("The response bundle did not contain the response data. This should not happen.")
            // The result wraps the whole response bundle, not just the JSON string extracted
            // above.
            val credentialResponse = l_2("androidx.credentials.TYPE_RESTORE_CREDENTIAL", responseBundle)

            // The response data has to be a non-empty, parsable JSON object
            val isValidJson = responseJson.isNotEmpty() && try {
                JSONObject(responseJson)
                true
            } catch (e: Exception) {
                false
            }
            if (!isValidJson) {
                throw IllegalArgumentException("registrationResponseJson must not be empty, and must be a valid JSON")
            }

            // This check runs only after validation has passed, so an invalid response still goes
            // to the catch; when it returns true, the callback is never invoked.
            if (CredentialProviderPlayServicesImpl.a(cancellationSignal)) {
                return
            }

            executor.execute {
                callback.onResult(credentialResponse)
            }

        } catch (e: Exception) {
            if (CredentialProviderPlayServicesImpl.a(cancellationSignal)) {
                return
            }
            // Exceptions from the null response, the missing key and the JSON validation all end
            // here and are sent to the callback on the executor.
            executor.execute(CallbackErrorRunnable(callback, e, 1))
        }
    }
}
