/*
 * Lists the reorder tracking calls that FirebaseReorderAnalytics implements. Callers supply screen
 * ids, order details and flags, and the implementation picks the event names and parameter keys.
 */
package reorder.analytics

import com.alvora.tbapp.features.billing.models.TransactionType
import com.alvora.tbapp.features.orderhistory.models.general.OrderHistoryDetails

interface ReorderAnalytics {
    fun trackAllDishesUnavailableClicked()
    fun trackSomeDishesUnavailableClicked(value: String, firebaseScreenId: String)
    fun trackReorderClicked(
        reorderItem: OrderHistoryDetails,
        shouldContinue: Boolean,
        firebaseScreenId: String,
    )
    fun trackRateOrderClicked(restaurantName: String, transactionType: TransactionType)
}
