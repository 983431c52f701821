/*
 * Turns each edit of the single-transaction field into shared state: it stores the raw text,
 * writes the parsed amount into the rule params and their active rule, then sets the validity
 * flag. As a (TextFieldValue) -> Unit it can be passed straight in as an edit callback.
 */
package app.moneycard.limits

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import moneycard.otl.OTLRuleParams

internal class RuleFirstValueHandler(
    val inputState: MutableState<TextFieldValue>,
    val ruleState: MutableState<OTLRuleParams>,
    val validState: MutableState<Boolean>
) : (TextFieldValue) -> Unit {

    override fun invoke(value: TextFieldValue) {
        inputState.value = value
        // Empty text is treated as 0. The rule's limit takes the whole-number part of the amount.
        val parsed = value.text.ifEmpty { "0" }

        val current = ruleState.value
        val amount = parsed.toDoubleOrZero()
        // A null active rule stays null; only the params-level singleLimit then records the
        // amount, e.g. 12.7 keeps 12.7 there while an active rule gets 12.
        val updated = current.activeRule?.copy(singleTransactionLimit = amount.toInt())

        ruleState.value = current.copy(
            activeRule = updated,
            singleLimit = amount
        )

        // Read after the write above so the check sees the new amount; an empty field always
        // counts as valid.
        validState.value = if (value.text.isEmpty()) true else ruleState.value.isValidLimitOrder
    }
}
