/*
 * Payment error raised while submitting an order, with errorText also passed up as the ErrorCause
 * message. Equality is generated by the data class, while hashCode and toString are written out by
 * hand.
 */
package payments.threeds

import app.flowstate.ErrorCause

/**
 * Data class that represent a payment error during submit order.
 */
data class SubmitOrderPaymentsError(
    val paymentId: Int,
    val errorText: String,
    val errorType: Int,
    val suggestionText: String,
    val canLinkCCToMoneyCard: Boolean
) : ErrorCause(errorText) {

    /**
     * Folds all five fields in a fixed order, multiplying the running value by 31 before each
     * addition.
     */
    override fun hashCode(): Int {
        var result = paymentId.hashCode()
        result = 31 * result + errorType.hashCode()
        result = 31 * result + errorText.hashCode()
        result = 31 * result + suggestionText.hashCode()
        result = 31 * result + canLinkCCToMoneyCard.hashCode()
        return result
    }

    override fun toString(): String {
        return "SubmitOrderPaymentsError(paymentId=$paymentId, errorType=$errorType, errorText=$errorText, " +
            "suggestionText=$suggestionText, canLinkCCToMoneyCard=$canLinkCCToMoneyCard)"
    }
}
