/*
 * Handles a click on the link text according to state, checked in order. An error retries the
 * code, a low balance starts adding balance, and otherwise the view toggles between the full card
 * number and the code. Each branch first reports the link's localized text through
 * setSelectedCard, resolving the string resource via the Context.
 */
package app.galnora

import android.content.Context
import androidx.compose.runtime.MutableState
import com.alvora.tbapp.features.mobilepayment.analytics.GalnoRaLinkTextType
import com.alvora.tbapp.features.mobilepayment.analytics.GenerateSource
import com.alvora.tbapp.features.mobilepayment.analytics.GenerateType

class GalnoRaLinkClickAction(
    private val viewModel: MobilePaymentAnalyticsViewModel,
    private val context: Context,
    private val onAddBalance: () -> Unit,
    private val isErrorState: MutableState<Boolean>,
    private val code: MutableState<String?>,
    private val isBalanceLow: MutableState<Boolean>,
    private val isFullNumberShown: MutableState<Boolean>,
) : () -> Unit {

    override fun invoke() {
        if (isErrorState.value) {
            viewModel.setSelectedCard(context.getString(GalnoRaLinkTextType.TRY_TO_RELOAD_CODE.textRes))
            // Retry passes the current code value (empty when there is none) to setCardName and
            // tracks a user-generated retry.
            viewModel.setCardName(code.value.orEmpty())
            viewModel.trackGenerate(GenerateSource.USER_GENERATED, GenerateType.RETRY)
        } else if (isBalanceLow.value) { // low balance
            viewModel.setSelectedCard(context.getString(GalnoRaLinkTextType.ADD_BALANCE_TO_TEN_BIS_CREDIT.textRes))
            onAddBalance.invoke()
        } else {
            if (!isFullNumberShown.value) {
                viewModel.setSelectedCard(context.getString(GalnoRaLinkTextType.DISPLAY_FULL_CARD_NUMBER.textRes))
            } else {
                viewModel.setSelectedCard(context.getString(GalnoRaLinkTextType.DISPLAY_CODE.textRes))
            }
            // The flip comes after reporting, so the text sent names the action just taken: false
            // reports DISPLAY_FULL_CARD_NUMBER and then becomes true.
            isFullNumberShown.value = !isFullNumberShown.value
        }
    }
}
