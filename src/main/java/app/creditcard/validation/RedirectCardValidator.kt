package app.creditcard.validation

import app.flowstate.ErrorCause
import app.flowstate.Result2
import app.payment.PaymentResult
import app.payment.ThreeDSecureParams
import io.card.payment.CreditCard
import java.net.URLDecoder

/**
 * The app has no gateway call that starts a 3-D Secure check, so a card goes in without one
 * (ResultIdle); the payment page's redirect query carries the 3-D Secure values.
 */
class RedirectCardValidator : CreditCardValidator {
    override suspend fun addCard(fullName: String, creditCard: CreditCard): PaymentResult = PaymentResult.ResultIdle

    override suspend fun validateFingerprint(redirectId: String?, cardId: String?, creditCard: CreditCard): PaymentResult = PaymentResult.ResultIdle

    override suspend fun getRedirectParams(redirectId: String?): Result2<ThreeDSecureParams> {
        val query = redirectId.orEmpty().split('&').map { it.split('=', limit = 2) }.filter { it.size == 2 }
            .associate { it[0].lowercase() to URLDecoder.decode(it[1], "UTF-8") }
        val trxId = query["3ds_trxid"] ?: return Result2.Failed(ErrorCause("No 3-D Secure transaction in $redirectId"))
        return Result2.Success(ThreeDSecureParams(query["eci"].orEmpty(), query["cavv"].orEmpty(), trxId))
    }
}
