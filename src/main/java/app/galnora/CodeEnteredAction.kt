/*
 * On code entry, it resets the selected index to -1, passes the code to setCardName, then calls
 * refresh.
 */
package app.galnora

import androidx.compose.runtime.MutableIntState

class CodeEnteredAction(
    private val viewModel: MobilePaymentAnalyticsViewModel,
    private val selectedIndexState: MutableIntState,
) : (String) -> Unit {

    override fun invoke(code: String) {
        selectedIndexState.intValue = -1
        viewModel.setCardName(code)
        viewModel.refresh()
    }
}
