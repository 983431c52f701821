/*
 * Renders the money card picker inside a modal bottom sheet's column, and only while the card list
 * state holds at least one card. It is called as a composable with the sheet's ColumnScope, which
 * it does not use. The selection callback is built from the visibility state, the selection state,
 * the sheet state and the coroutine scope.
 */
package app.jalrotec.creditmanage

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.billing.report2.selectedItemState
import app.billing.selection.MoneyCardSelectionSheet
import com.alvora.tbapp.features.mobilepayment.models.MobilePaymentMoneyCard
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterialApi::class)
class BottomSheetContent(
    private val cards: MutableState<List<MobilePaymentMoneyCard>>,
    private val context: Context,
    private val scope: CoroutineScope,
    private val visibleState: MutableState<Boolean>,
    private val sheetState: ModalBottomSheetState,
    private val selectionState: MutableState<List<MobilePaymentMoneyCard>>,
) {
    @Composable
    operator fun invoke(sheetLayout: ColumnScope) {
        if (this.cards.value.isNotEmpty()) {
            // The callback is kept across recompositions and rebuilt only when the scope, the
            // visibility state object or the sheet state object changes.
            val onCardSelected = remember(this.scope, this.visibleState, this.sheetState) {
                MoneyCardSelectedCallback(this.visibleState, this.selectionState, this.sheetState, this.scope)
            }
            MoneyCardSelectionSheet(
                this.context,
                this.scope,
                selectedItemState,
                onCardSelected,
            )
        }
    }
}
