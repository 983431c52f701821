/*
 * Immutable split-payment state whose defaults give no payments, a balanced total and no coupon.
 */
package payments.split

import com.alvora.tbapp.features.payments.models.Payment

data class SplitPaymentsState(
    val payments: List<Payment> = emptyList(),
    val totalPaymentAmountState: TotalPaymentAmountState = TotalPaymentAmountState.Balanced,
    val isCouponAdded: Boolean = false,
    val couponValue: String? = null,
)
