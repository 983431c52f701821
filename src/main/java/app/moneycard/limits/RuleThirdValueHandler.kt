/*
 * Handles edits to the monthly-limit field in the same order as the other handlers: store the
 * text, write the amount into the params and any active rule, then recompute the flags. Here
 * neither flag has an empty-text exemption, so clearing the field is checked as an amount of 0.
 */
package app.moneycard.limits

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import moneycard.otl.OTLRuleParams

internal class RuleThirdValueHandler(
    val inputState: MutableState<TextFieldValue>,
    val ruleState: MutableState<OTLRuleParams>,
    val validState: MutableState<Boolean>,
    val weightValid: MutableState<Boolean>
) : (TextFieldValue) -> Unit {

    override fun invoke(value: TextFieldValue) {
        inputState.value = value
        // Empty text becomes 0. The rule's monthly limit below is the amount truncated to Int.
        val parsed = value.text.ifEmpty { "0" }

        val current = ruleState.value
        val amount = parsed.toDoubleOrZero()
        // A null active rule stays null, leaving monthlyLimit on the params as the only record.
        val updated = current.activeRule?.copy(monthlyLimit = amount.toInt())

        ruleState.value = current.copy(
            activeRule = updated,
            monthlyLimit = amount
        )

        // Both flags read the params written just above, so they reflect this edit.
        validState.value = ruleState.value.isValidLimitOrder
        weightValid.value = ruleState.value.isWithinLimits
    }
}
