package app.creditcard.validation

import app.flowstate.Result2
import app.payment.PaymentResult
import app.payment.ThreeDSecureParams
import io.card.payment.CreditCard

/**
 * The card check that runs before a card is saved: the fingerprint step, and the redirect that
 * hands back the 3-D Secure values.
 */
interface CreditCardValidator {
    suspend fun addCard(fullName: String, creditCard: CreditCard): PaymentResult

    suspend fun validateFingerprint(redirectId: String?, cardId: String?, creditCard: CreditCard): PaymentResult

    suspend fun getRedirectParams(redirectId: String?): Result2<ThreeDSecureParams>
}
