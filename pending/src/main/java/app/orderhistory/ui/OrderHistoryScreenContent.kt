/*
 * Draws the order history screen from state its caller owns. An empty flag shows the empty state.
 * Otherwise, once loading ends, it shows a tagged lazy list of orders with a paging footer, wired
 * to loadMore through infiniteListHandler, plus the reorder dialog for the selected order. While
 * loading, it shows a placeholder skeleton. The dialog flags are passed down to every row, and a
 * successful reorder raises the review-submitted dialog, which is drawn last.
 */
package app.orderhistory.ui

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.alvora.tbapp.features.orderhistory.models.general.OrderHistoryDetails
import ralvolor.infiniteListHandler
import reorder.reorderDialog
import reorder.reviewSubmittedDialog
import testtags.withTestTag

@Composable
internal fun OrderHistoryScreenContent(
    viewModel: OrderHistoryViewModel,
    listState: LazyListState,
    context: Context,
    isEmpty: MutableState<Boolean>,
    isLoading: MutableState<Boolean>,
    orders: MutableState<List<OrderHistoryDetails>>,
    showReorderDialog: MutableState<Boolean>,
    selectedOrder: MutableState<OrderHistoryDetails?>,
    isLoadingMore: MutableState<Boolean>,
    showReviewSubmittedDialog: MutableState<Boolean>,
    paddingValues: PaddingValues,
) {
    // Checked first, so the empty state wins even while isLoading is true.
    val value: Boolean = isEmpty.value
    if (value) {
        EmptyState { viewModel.retry() }
    } else if (!isLoading.value) {
        LazyColumn(
            modifier = Modifier.fillMaxSize().withTestTag("orderHistoryListTag"),
            state = listState,
            contentPadding = paddingValues,
        ) {
            OrderListContent(
                orders = orders,
                context = context,
                showReorderDialog = showReorderDialog,
                selectedOrder = selectedOrder,
                isLoadingMore = isLoadingMore,
            )
        }
        infiniteListHandler(listState, 0) { viewModel.loadMore() }
        if (showReorderDialog.value) {
            // Without a selected order nothing more is drawn.
            val order = selectedOrder.value ?: return
            reorderDialog(
                order = order,
                onDismiss = { showReorderDialog.value = false },
                onReorderSuccess = { showReviewSubmittedDialog.value = true },
            )
        }
    } else {
        // isLoading is true and the list is not empty: the skeleton list stands in for the orders.
        OrderHistoryContent(paddingValues = paddingValues)
    }
    if (showReviewSubmittedDialog.value) {
        // Dismissing resets showReviewSubmittedDialog through OrderHistoryAction of kind 0.
        reviewSubmittedDialog(
            onDismiss = OrderHistoryAction(showReviewSubmittedDialog, 0),
        )
    }
}
