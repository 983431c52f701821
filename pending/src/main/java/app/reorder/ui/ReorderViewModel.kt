package app.reorder.ui

import androidx.lifecycle.q1_2
import app.history.StateLiveData
import com.alvora.tbapp.features.billing.models.TransactionType
import com.alvora.tbapp.features.orderhistory.models.general.OrderHistoryDetails
import com.alvora.tbapp.features.reorder.models.PartialReorderSource
import com.alvora.tbapp.features.restaurants.models.SelectedRoute
import lf0.a1_2

abstract class ReorderViewModel : q1_2() {
    abstract fun getReorderState(): StateLiveData<*>
    abstract fun getNavigationEvents(): a1_2
    
    abstract fun selectReorderSource(source: PartialReorderSource)
    /**
     * orderHistoryDetails may be null; paymentSuccess, showPayment and removeItems are independent
     * flags.
     */
    abstract fun submitReorder(
        orderHistoryDetails: OrderHistoryDetails?,
        source: PartialReorderSource,
        paymentSuccess: Boolean,
        showPayment: Boolean,
        removeItems: Boolean
    )
    abstract fun showTransactionDetails(orderId: String, transactionType: TransactionType)
    /**
     * Both order and selectedRoute may be null, so implementations must accept each being absent.
     */
    abstract fun openRouteForOrder(order: OrderHistoryDetails?, selectedRoute: SelectedRoute?)
    abstract fun dismissReorder()
}
