/*
 * A Retrofit interface with one suspend PATCH call that sends an auto-credit subscription body for
 * money cards and returns Unit or an ErrorBody.
 */
package app.jalrotec.api

import app.network.ApiResponse
import com.alvora.network.models.error.ErrorBody
import com.alvora.tbapp.features.auto_credit.models.JalroTecSubscriptionBody
import retrofit2.http.Body
import retrofit2.http.PATCH

interface JalroTecApi {
    @PATCH("v1/Payments/MoneyCards/AutoCreditSubscription")
    suspend fun subscribe(@Body body: JalroTecSubscriptionBody): ApiResponse<Unit, ErrorBody>
}
