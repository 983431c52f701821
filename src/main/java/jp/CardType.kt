package jp

/**
 * Card brands the card number input recognises from the first digits, with the length of the
 * number, the length of the CVV and the 1-based positions after which a gap is shown.
 */
enum class CardType(
    val numberLength: Int,
    val cvvLength: Int,
    val separatorPositions: List<Int>,
) {
    VISA(16, 3, listOf(4, 8, 12)),
    MASTERCARD(16, 3, listOf(4, 8, 12)),
    AMEX(15, 4, listOf(4, 10)),
    DINERS(14, 3, listOf(4, 10)),
    DISCOVER(16, 3, listOf(4, 8, 12)),
    MAESTRO(16, 3, listOf(4, 8, 12)),
    UNKNOWN(16, 3, listOf(4, 8, 12));

    companion object {
        /**
         * Detects the brand from the leading digits of [number]; non-digits are ignored.
         */
        fun detect(number: String): CardType {
            val digits = number.filter { it.isDigit() }
            if (digits.length < 2) return UNKNOWN
            val two = digits.substring(0, 2).toInt()
            val four = if (digits.length >= 4) digits.substring(0, 4).toInt() else -1
            val three = if (digits.length >= 3) digits.substring(0, 3).toInt() else -1
            return when {
                digits[0] == '4' -> VISA
                two in 51..55 || four in 2221..2720 -> MASTERCARD
                two == 34 || two == 37 -> AMEX
                two == 36 || two == 38 || three in 300..305 -> DINERS
                four == 6011 || two == 65 || three in 644..649 -> DISCOVER
                two == 50 || two in 56..69 -> MAESTRO
                else -> UNKNOWN
            }
        }
    }
}
