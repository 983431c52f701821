/*
 * Declares the contract for a transaction-info view model. It exposes the order UI state, a
 * navigation flow, review and dialog flags, and a stream of one-off events. It also declares the
 * handlers the screen calls for order selection, tabs, reorder, retry, loading, tab positions and
 * whether the panel is expanded.
 */
package app.billing.transactioninfo

import androidx.lifecycle.ViewModel
import app.orders.OrderDetailsUiState
import com.alvora.tbapp.features.billing.models.OrderData
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

abstract class BaseTransactionInfoViewModel : ViewModel() {
    abstract val uiState: StateFlow<OrderDetailsUiState>
    abstract val navigationChannel: SharedFlow<Boolean>
    abstract val reviewState: StateFlow<Boolean>
    abstract val showDialog: StateFlow<Boolean>
    abstract val events: Flow<TransactionInfoEvent>
    abstract fun onOrderSelected(orderData: OrderData)
    abstract fun onTabSelected(tab: Int)
    abstract fun onReorderClicked(orderData: OrderData)
    abstract fun onSendTryAgainClicked()
    abstract fun setLoading(isLoading: Boolean)
    abstract fun updateTabPosition(tabId: Int, tabPosition: Int)
    abstract fun setTransactionInfoExpandableState(isExpanded: Boolean)
}
