/*
 * Value holder with an error text, an optional suggestion, a payment id and the
 * canLinkCCToMoneyCard flag.
 */
package app.checkout

data class SplitPaymentErrorParams(
    val errorText: String,
    val suggestionText: String?,
    val paymentId: Int,
    val canLinkCCToMoneyCard: Boolean,
)
