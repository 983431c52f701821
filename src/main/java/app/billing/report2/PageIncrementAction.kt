/*
 * Action that advances the shared selectedTabIndex by one and passes the new index, with false, to
 * the view model's setSelection.
 */
package app.billing.report2

import billing.viewmodel.BillingViewModelBase

internal class PageIncrementAction(
    private val viewModel: BillingViewModelBase
) : () -> Unit
{
    override fun invoke() {
        
        val selectedIndex = selectedTabIndex
        selectedIndex.value = selectedIndex.value + 1
        viewModel.setSelection(selectedIndex.value, false)
    }
}
