/*
 * Sets the enabled flag, then replaces ruleState with a copy whose activeRule has ruleActive set
 * to the same value, so both states agree. A null activeRule stays null.
 */
package app.moneycard.limits

import androidx.compose.runtime.MutableState
import moneycard.otl.OTLRuleParams

internal class RuleEnabledToggle(
    private val enabledState: MutableState<Boolean>,
    private val ruleState: MutableState<OTLRuleParams>
) : (Boolean) -> Unit {
    override fun invoke(newValue: Boolean) {
        enabledState.value = newValue
        ruleState.value = ruleState.value.copy(
            activeRule = ruleState.value.activeRule?.copy(ruleActive = newValue)
        )
    }
}
