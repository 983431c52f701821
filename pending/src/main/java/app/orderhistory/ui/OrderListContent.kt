/*
 * Fills the lazy list with one OrderHistoryItem per order, giving every row the shared dialog and
 * order states, then appends one footer that shows a spinner while isLoadingMore is set.
 */
package app.orderhistory.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import com.alvora.tbapp.features.orderhistory.models.general.OrderHistoryDetails

internal fun LazyListScope.OrderListContent(
    orders: MutableState<List<OrderHistoryDetails>>,
    context: Context,
    showReorderDialog: MutableState<Boolean>,
    selectedOrder: MutableState<OrderHistoryDetails?>,
    isLoadingMore: MutableState<Boolean>,
) {
    val orderList: List<OrderHistoryDetails> = orders.value
    items(orderList) { order ->
        OrderHistoryItem(
            order = order,
            context = context,
            showReorderDialog = showReorderDialog,
            selectedOrder = selectedOrder,
            orders = orders,
        )
    }
    // The footer item always exists; LoadingItem leaves it empty when no page is loading.
    item {
        LoadingItem(data = isLoadingMore)
    }
}
