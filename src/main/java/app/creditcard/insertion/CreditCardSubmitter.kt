package app.creditcard.insertion

import app.payment.ThreeDSecureParams
import com.alvora.tbapp.features.payments.models.Payment
import io.card.payment.CreditCard

/**
 * Saves a card for the user and returns the payment it becomes. details carries the 3-D Secure
 * values when the card went through that check, or null.
 */
interface CreditCardSubmitter {
    suspend fun addCreditCard(card: CreditCard, details: ThreeDSecureParams?, isPrimary: Boolean): Payment
}
