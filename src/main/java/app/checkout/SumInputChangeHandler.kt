/*
 * Handles edits to a sum field. Numeric text is parsed, capped at maxAmount when one is set, and
 * saved into the payment's metadata. It is then written back formatted, with the cursor at the
 * end. Text that isNumericDecimal rejects leaves sumState unchanged, so that edit is dropped.
 */
package app.checkout

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import com.alvora.tbapp.features.payments.models.Payment
import ralvolor.isNumericDecimal
import java.text.DecimalFormat

class SumInputChangeHandler(
    private val maxAmount: Double?,
    private val payment: Payment,
    private val sumState: MutableState<TextFieldValue>,
    private val formatterState: MutableState<DecimalFormat>,
) : (TextFieldValue) -> Unit {
    override fun invoke(newValue: TextFieldValue) {
        val text = newValue.text
        if (isNumericDecimal(text)) {
            var newSum = 0.0
            // An empty text or a lone "." counts as zero
            if (text.length != 0 && !(text.length == 1 && text.first() == '.')) {
                // A trailing dot is kept as typed so decimals can follow
                if (text.last() == '.') {
                    sumState.value = newValue
                    return
                }
                newSum = try {
                    text.toDouble()
                } catch (numberFormatException: NumberFormatException) {
                    0.0
                }
            }

            val maxAmountValue = maxAmount
            // With maxAmount 50.0 and the text "72.5", the sum becomes 50.0. A null maxAmount
            // leaves any value as it is.
            val cappedSum: Double = if (maxAmountValue != null) {
                if (newSum > maxAmountValue) maxAmountValue else newSum
            } else {
                newSum
            }
            payment.metadata.userInputSum = cappedSum
            val formatted: String = formatterState.value.format(cappedSum)
            val length: Int = formatterState.value.format(cappedSum).length
            // The value is rebuilt with the cursor at the end of the formatted text, because
            // formatting can change the text's length.
            sumState.value = TextFieldValue(formatted, TextRange(length, length))
        }
    }
}
