/*
 * Outcome of the payment total: balanced, excess, or low with a numeric difference.
 */
package payments.split

sealed class TotalPaymentAmountState {
    object Balanced : TotalPaymentAmountState()
    data class Low(val difference: Double) : TotalPaymentAmountState()
    object Excess : TotalPaymentAmountState()
}
