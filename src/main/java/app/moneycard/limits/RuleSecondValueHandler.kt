/*
 * Handles edits to the daily-limit field: it stores the raw text, writes the parsed amount into
 * the rule params and their active rule, then refreshes two flags from the updated params. Unlike
 * the single-transaction handler, the order check gets no exemption for empty text.
 */
package app.moneycard.limits

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import moneycard.otl.OTLRuleParams

internal class RuleSecondValueHandler(
    val inputState: MutableState<TextFieldValue>,
    val ruleState: MutableState<OTLRuleParams>,
    val validState: MutableState<Boolean>,
    val weightValid: MutableState<Boolean>
) : (TextFieldValue) -> Unit {

    override fun invoke(value: TextFieldValue) {
        inputState.value = value
        // Empty text becomes 0. The rule's integer limit is taken from the parsed amount.
        val parsed = value.text.ifEmpty { "0" }

        val current = ruleState.value
        val amount = parsed.toDoubleOrZero()
        // A null active rule stays null; only dailyLimit on the params then holds the amount.
        val updated = current.activeRule?.copy(dailyLimit = amount.toInt())

        ruleState.value = current.copy(
            activeRule = updated,
            dailyLimit = amount
        )

        validState.value = ruleState.value.isValidLimitOrder
        // Only this within-limits flag treats an empty field as valid.
        weightValid.value = if (value.text.isEmpty()) true else ruleState.value.isWithinLimits
    }
}
