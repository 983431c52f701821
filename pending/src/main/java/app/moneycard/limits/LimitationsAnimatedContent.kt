/*
 * Connects six captured Compose states to the limitations form. Each call reads the current
 * single, daily and monthly field values and the single and daily enabled flags, then passes them
 * with three value handlers to LimitationsForm.LimitationInputs. Reading the states during
 * composition subscribes this content to them, so any change recomposes the inputs. The handlers
 * are remembered, so each is built once per composition position, and all three share
 * validationState and singleEnabledState.
 */
package app.moneycard.limits

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.text.input.TextFieldValue

/** Content of the limitations AnimatedVisibility; builds the inputs from the captured states. */
class LimitationsAnimatedContent(
    private val singleInputState: MutableState<TextFieldValue>,
    private val singleEnabledState: MutableState<Boolean>,
    private val validationState: MutableState<Boolean>,
    private val dailyInputState: MutableState<TextFieldValue>,
    private val dailyEnabledState: MutableState<Boolean>,
    private val monthlyInputState: MutableState<TextFieldValue>,
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        val targetRuleId = singleInputState.value
        val singleNotInUse = !singleEnabledState.value
        // Keyless remember keeps this first handler for as long as this content stays composed,
        // even if a new instance of this class is later composed in the same place.
        val firstValueChanged = remember { RuleFirstValueHandler(singleInputState, validationState, singleEnabledState) }

        val dailyLimitation = dailyInputState.value
        val dailyNotInUse = !dailyEnabledState.value
        val secondValueChanged = remember { RuleSecondValueHandler(dailyInputState, validationState, singleEnabledState, dailyEnabledState) }

        val monthlyNotInUse = monthlyInputState.value
        val thirdValueChanged =
            remember { RuleThirdValueHandler(monthlyInputState, validationState, singleEnabledState, dailyEnabledState) }


        LimitationsForm.LimitationInputs(
            singleLimitationInput = targetRuleId,
            isSingleValueTypeDisabled = singleNotInUse,
            onSingleLimitationValueChange = firstValueChanged,
            dailyLimitationInput = dailyLimitation,
            isDailyValueTypeDisabled = dailyNotInUse,
            onDailyLimitationValueChange = secondValueChanged,
            monthlyLimitationInput = monthlyNotInUse,
            onMonthlyLimitationValueChange = thirdValueChanged
        )
    }
}
