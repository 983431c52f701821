/*
 * Puts the card view into an error-shown state. It hides the code, closes the dialog, clears the
 * selected index to -1, then asks the view model to clear errors.
 */
package app.galnora

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

class ResetCardStateAction(
    private val viewModel: MobilePaymentAnalyticsViewModel,
    private val isCodeShown: MutableState<Boolean>,
    private val isErrorShown: MutableState<Boolean>,
    private val isDialogOpen: MutableState<Boolean>,
    private val selectedIndexState: MutableIntState,
) : () -> Unit {

    override fun invoke() {
        isCodeShown.value = false
        isErrorShown.value = true
        isDialogOpen.value = false
        selectedIndexState.intValue = -1
        viewModel.clearErrors()
    }
}
