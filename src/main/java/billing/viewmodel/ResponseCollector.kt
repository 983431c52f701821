/*
 * Collects flow values and, on each true one, marks the view model's current selectedIndex as
 * selected.
 */
package billing.viewmodel

import kotlinx.coroutines.flow.FlowCollector

internal class ResponseCollector<T>(private val viewModel: BillingViewModel) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Every emitted value must be a Boolean or the cast throws; false is ignored.
        if (value as Boolean) {
            viewModel.setSelection(viewModel.selectedIndex, true)
        }
    }
}
