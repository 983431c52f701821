/*
 * Payment-method summary for reports, fixed to the payments screen type with no card type or user
 * name. It has empty last digits by default and a mutable total that starts at 0.0.
 */
package payments.report

import app.billing.selection.ReportScreenType
import com.alvora.tbapp.features.payments.models.PaymentMethod
import payments.split.PaymentCardInfo

internal data class PaymentReport(
    override val paymentMethod: PaymentMethod,
    override val cardLastDigits: String = "",
    val tranactions: ArrayList<Any>,
    var total: Double = 0.0,
    override val isAlvoraCredit: Boolean = false
) : PaymentCardInfo {

    override val reportScreenType: ReportScreenType = ReportScreenType.PaymentsScreenType

    override val creditCardType: Int? = null

    override val userName: String? = null

}
