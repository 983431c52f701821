/*
 * Sends the subscription body to the API on the IO dispatcher and returns the outcome as a Result
 * with no payload.
 */
package jalrotec

import app.jalrotec.api.JalroTecApi
import com.alvora.tbapp.features.auto_credit.models.JalroTecSubscriptionBody
import app.flowstate.Result2 as Result
import app.extensions.safeCall
import app.extensions.toResult
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

class JalroTecRepository(
    private val api: JalroTecApi,
) : IJalroTecRepository {

    override suspend fun jalroTecSubscription(
        body: JalroTecSubscriptionBody,
    ): Result<Unit> =
        safeCall {
            // The API call runs inside safeCall on the IO dispatcher; toResult then turns its
            // reply into the Result that callers get.
            withContext(Dispatchers.IO) {
                api.subscribe(
                    body = body,
                )
            }.toResult()
        }
}
