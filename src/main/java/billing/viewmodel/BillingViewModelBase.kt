/*
 * Declares the billing view model contract: a nullable billing state flow, a UI state flow, and
 * calls to refresh, set loading, select and clear.
 */
package billing.viewmodel

import androidx.lifecycle.ViewModel
import app.flowstate.MutableStatefulFlow
import kotlinx.coroutines.flow.MutableStateFlow

abstract class BillingViewModelBase : ViewModel() {
    abstract val stateFlow: MutableStateFlow<BillingState?>
    abstract val uiState: MutableStatefulFlow<BillingUiState>
    abstract fun refresh()
    abstract fun setLoading(loading: Boolean)
    abstract fun setSelection(index: Int, selected: Boolean)
    public abstract fun clear()
}
