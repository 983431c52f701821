package app.jalrotec.api

import app.network.ApiResponse
import com.alvora.network.models.error.ErrorBody
import com.alvora.tbapp.features.auto_credit.models.JalroTecSubscriptionBody
import hi0.a_2
import hi0.n_2

interface JalroTecApi {
    /**
     * Success carries no body. Failures are typed as ErrorBody.
     */
    @n_2("v1/Payments/MoneyCards/AutoCreditSubscription")
    suspend fun subscribe(@a_2 body: JalroTecSubscriptionBody): ApiResponse<Unit, ErrorBody>
}
