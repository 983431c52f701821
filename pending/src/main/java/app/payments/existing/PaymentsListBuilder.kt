/*
 * Fills a lazy list with one search-field item followed by one item per payment, handing each item
 * factory the state it needs. Because the search item is added first, payment i sits at lazy index
 * i + 1.
 */
package app.payments.existing

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.input.TextFieldValue
import com.alvora.tbapp.features.payments.models.Payment
import payments.existing.viewmodels.ExistingPaymentsViewModelBase

class PaymentsListBuilder(
    val payments: List<Payment>,
    val focusRequester: FocusRequester,
    val focusManager: FocusManager,
    val viewModel: ExistingPaymentsViewModelBase,
    val searchState: MutableState<TextFieldValue>,
    val keyboardController: v1.v_2,
    val context: Context,
    val selectionState: MutableState<*>,
) : Function1<LazyListScope, Unit> {

    override fun invoke(scope: LazyListScope) {
        val viewModel = this.viewModel
        val searchItem = PaymentsListItem(focusRequester, focusManager, viewModel, searchState)
        scope.item(content = q1.j_2(true, -325743486, searchItem))
        val payments = this.payments
        // The count comes from the list captured at construction, so a changed list needs a new
        // builder.
        val size = payments.size
        val contentType = PaymentContentType(payments)
        val itemContent = PaymentItemContent(payments, keyboardController, context, viewModel, selectionState)
        // A null key leaves items keyed by position; PaymentContentType and PaymentItemContent
        // receive the same list instance used for the count.
        scope.items(size, null, contentType, q1.j_2(true, 2039820996, itemContent))
    }
}
