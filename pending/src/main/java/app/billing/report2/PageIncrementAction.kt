package app.billing.report2

import billing.viewmodel.BillingViewModelBase

class PageIncrementAction(
    private val viewModel: BillingViewModelBase
) : () -> Unit
{
    // Increments the shared index first, then hands the new value and false to setSelection.
    override fun invoke() {
        
        val selectedIndex = selectedTabIndex
        selectedIndex.k(null, selectedIndex.value + 1)
        viewModel.setSelection(selectedIndex.value, false)
    }
}
