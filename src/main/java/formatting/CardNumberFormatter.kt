package formatting

/**
 * Formats a card number for display: shown whole, or masked down to its last four digits, and
 * with or without a space between groups of four.
 */
object CardNumberFormatter {
    fun format(cardNumber: String, showFullNumber: Boolean, groupDigits: Boolean): String {
        val digits = if (showFullNumber) cardNumber else cardNumber.takeLast(4).padStart(cardNumber.length, '•')
        return if (groupDigits) digits.chunked(4).joinToString(" ") else digits
    }
}

fun formatCardNumber(cardNumber: String, showFullNumber: Boolean, groupDigits: Boolean): String =
    CardNumberFormatter.format(cardNumber, showFullNumber, groupDigits)
