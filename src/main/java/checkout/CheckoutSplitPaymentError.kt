/*
 * Holds an error message, optional suggestion, payment id and card-linking flag.
 */
package checkout

data class CheckoutSplitPaymentError(
    val errorText: String,
    val suggestionText: String?,
    val paymentId: Int,
    val canLinkCCToMoneyCard: Boolean
)
