package app.creditcard.validation

import com.alvora.tbapp.features.cards.creditcard.add.models.ThreeDSConfirmPaymentBody
import com.alvora.tbapp.features.cards.creditcard.add.models.ThreeDSCreatePaymentBody
import com.alvora.tbapp.features.cards.creditcard.add.models.ThreeDSRequestResponse
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The payment gateway's 3-D Secure check of a card being added: [createPayment] (operation 98) starts it, or goes on
 * after the issuer's fingerprint page; [confirmPayment] (operation 92) reads the outcome of the issuer's 3-D Secure page.
 */
interface ThreeDsGatewayApi {
    @POST("v1/Payments/ThreeDSecure")
    suspend fun createPayment(@Body body: ThreeDSCreatePaymentBody): ThreeDSRequestResponse

    @POST("v1/Payments/ThreeDSecure/Confirm")
    suspend fun confirmPayment(@Body body: ThreeDSConfirmPaymentBody): ThreeDSRequestResponse
}
