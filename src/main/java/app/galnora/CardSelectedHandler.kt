/*
 * Handles a card pick by list index. It stores the card's id and hides the add-balance dialog. It
 * then either reopens that dialog for an AlvoRa credit card with no positive balance, or passes
 * the stored id to the view model's setCardName.
 */
package app.galnora

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.alvora.tbapp.features.mobilepayment.models.MobilePaymentMoneyCard

class CardSelectedHandler(
    private val viewModel: MobilePaymentAnalyticsViewModel,
    private val cards: MutableState<List<MobilePaymentMoneyCard>>,
    private val selectedCardId: MutableState<String>,
    private val isAddBalanceDialogVisible: MutableState<Boolean>,
    private val selectedIndexState: MutableIntState,
    private val isProcessing: MutableState<Boolean>,
) : (Int) -> Unit {


    override fun invoke(selectedCardIndex: Int) {
        // get throws IndexOutOfBoundsException for an index outside the list, before any state
        // changes.
        selectedCardId.value = cards.value.get(selectedCardIndex).moneyCardId
        isAddBalanceDialogVisible.value = false
        // A AlvoRa credit card with zero or negative balance opens the add-balance dialog instead
        // of being set, resetting selection and processing.
        if (cards.value.get(selectedCardIndex).isAlvoRaCredit &&
            cards.value.get(selectedCardIndex).balance <= 0
        ) {
            isAddBalanceDialogVisible.value = true
            // The id set above stays stored in this branch.
            selectedIndexState.intValue = -1
            isProcessing.value = false
        } else {
            viewModel.setCardName(selectedCardId.value)
        }
    }
}
