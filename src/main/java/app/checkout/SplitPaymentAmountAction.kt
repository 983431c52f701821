/*
 * Handles the split-payment amount action: while processing it clears the entered text, otherwise
 * it parses the text and reports the amount for this payment.
 */
package app.checkout

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import com.alvora.tbapp.features.payments.models.Payment

private class SplitPaymentAmountAction(
    private val onAmountChanged: (Payment, Double) -> Unit,
    private val payment: Payment,
    private val isProcessingState: MutableState<Boolean>,
    private val amountText: MutableState<TextFieldValue>
) {

    operator fun invoke() {
        if (isProcessingState.value) {
            amountText.value = TextFieldValue("")
        } else {
            // Blank or non-numeric text, such as "12,5", parses to null and is reported as 0.0.
            val amount = amountText.value.text.toDoubleOrNull() ?: 0.0
            onAmountChanged(payment, amount)
        }
    }
}
