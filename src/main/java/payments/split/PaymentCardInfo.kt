/*
 * Read-only card details for split payments. All properties except the credit flag and the payment
 * method are nullable.
 */
package payments.split

import app.billing.selection.ReportScreenType
import com.alvora.tbapp.features.payments.models.PaymentMethod

interface PaymentCardInfo {
    val isAlvoraCredit: Boolean
    val cardLastDigits: String?
    val creditCardType: Int?
    val paymentMethod: PaymentMethod
    val userName: String?
    val reportScreenType: ReportScreenType?
}
