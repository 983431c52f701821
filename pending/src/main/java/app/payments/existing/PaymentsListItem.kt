/*
 * Composes the search row of the payments list: it reads the current search value, builds or
 * reuses an edit handler tied to the view model, and passes both with the focus objects to
 * PaymentsSearchField. The handler is an AddressSelectionLambda in mode 0, which stores each new
 * value and forwards its text to the view model.
 */
package app.payments.existing

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.input.TextFieldValue
import payments.existing.viewmodels.ExistingPaymentsViewModelBase

class PaymentsListItem(
    val focusRequester: FocusRequester,
    val focusManager: FocusManager,
    val viewModel: ExistingPaymentsViewModelBase,
    val searchState: MutableState<TextFieldValue>,
) : Function3<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // The second argument is false only when bit 0x10 is set and bit 0x1 is clear; the else
        // branch then keeps the earlier output through skipToGroupEnd.
        if (composer.t(changed and 1, (changed and 0x11) != 16)) {
            val searchState: State<TextFieldValue> = this.searchState
            // Reading searchState.value during composition subscribes this item, so each new
            // search value recomposes it.
            val value = searchState.value
            val viewModel = this.viewModel
            // Only a different view model instance rebuilds the handler; searchState is taken from
            // the pass that built it.
            val viewModelChanged = composer.changedInstance(viewModel)
            var onValueChange = composer.rememberedValue()
            if (viewModelChanged || onValueChange == Composer.Empty) {
                onValueChange = AddressSelectionLambda(0, viewModel, searchState)
                composer.updateRememberedValue(onValueChange)
            }
            @Suppress("UNCHECKED_CAST")
            val handler = onValueChange as (TextFieldValue) -> Unit
            PaymentsSearchField(value, focusRequester, focusManager, handler, composer, 48)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
