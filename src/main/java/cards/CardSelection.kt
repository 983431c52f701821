package cards

import app.billing.selection.ReportScreenType
import com.alvora.tbapp.features.billing.models.Transaction
import com.alvora.tbapp.features.payments.models.PaymentMethod
import payments.split.PaymentCardInfo

/** One choice of the billing report's card picker: a payment method (and card) with its transactions and their total. */
data class CardSelection(
    override val paymentMethod: PaymentMethod,
    override val cardLastDigits: String,
    val transactions: List<Transaction>,
    val totalAmount: Double,
    override val isAlvoraCredit: Boolean = false,
) : PaymentCardInfo {
    override val creditCardType: Int? = null
    override val userName: String? = null
    override val reportScreenType: ReportScreenType = ReportScreenType.PaymentsScreenType
}
