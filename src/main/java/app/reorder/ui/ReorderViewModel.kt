/*
 * Declares, without implementing, what the reorder sheet's callbacks and content receive. It
 * exposes a StateLiveData of CompleteReorder, a SharedFlow with no stated element type, and five
 * actions: source choice, submission, transaction details, route opening and dismissal.
 */
package app.reorder.ui

import androidx.lifecycle.ViewModel
import app.history.StateLiveData
import reorder.CompleteReorder
import com.alvora.tbapp.features.billing.models.TransactionType
import com.alvora.tbapp.features.orderhistory.models.general.OrderHistoryDetails
import com.alvora.tbapp.features.reorder.models.PartialReorderSource
import com.alvora.tbapp.features.restaurants.models.SelectedRoute
import kotlinx.coroutines.flow.SharedFlow

abstract class ReorderViewModel : ViewModel() {
    abstract val reorderState: StateLiveData<CompleteReorder>
    abstract val navigationEvents: SharedFlow<*>
    
    abstract fun selectReorderSource(source: PartialReorderSource)
    /**
     * The three trailing Booleans are positional and share one type, so swapping them at a call
     * site still compiles.
     */
    abstract fun submitReorder(
        orderHistoryDetails: OrderHistoryDetails,
        source: PartialReorderSource,
        paymentSuccess: Boolean,
        showPayment: Boolean,
        removeItems: Boolean
    )
    abstract fun showTransactionDetails(orderId: String, transactionType: TransactionType)
    abstract fun openRouteForOrder(order: OrderHistoryDetails, selectedRoute: SelectedRoute)
    abstract fun dismissReorder()
}
