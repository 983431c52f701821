/*
 * Fetches the device advertising ID from Google Play services and saves it through the user data
 * source. The save state is then turned into a UiResult, and the whole block runs inside
 * safeCompletable.
 */
package advertising

import android.content.Context
import app.extensions.safeCompletable
import app.flowstate.CompletableState
import app.flowstate.ErrorCause
import app.flowstate.UiResult
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.alvora.tbapp.features.account.modules.UserDataSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AdvertisingIdRequest(
    private val accountModule: UserDataSource,
    private val context: Context,
) : AdvertisingIdCallback {
    // Reads the advertising ID off the main thread and stores it; a missing ID or save result fails.
    override suspend operator fun invoke(): UiResult = safeCompletable {
        // getAdvertisingIdInfo blocks the calling thread, so it runs on the IO dispatcher, and the
        // suspend call resumes with its result.
        withContext(Dispatchers.IO) {
            AdvertisingIdClient.getAdvertisingIdInfo(context)
        }.id?.let { id ->
            when (val saved = accountModule.saveAdvertisingId(id)) {
                is CompletableState.Failed -> UiResult.Failed(cause = saved.cause)
                CompletableState.Completed -> UiResult.Success
                CompletableState.Pending -> UiResult.Loading
            }
        } ?: UiResult.Failed(cause = ErrorCause("Failed to retrieve advertising ID"))
    }
}
