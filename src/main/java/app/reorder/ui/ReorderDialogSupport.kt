package app.reorder.ui

import android.content.Context
import android.content.Intent
import app.reorder.PartialReorderError
import com.alvora.tbapp.features.restaurants.menu.views.activity.OrderActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.flowWithLifecycle
import analytics.AnalyticsTracker
import app.flowstate.UiState
import app.groceries.ui.ColorTokens
import com.alvora.tbapp.R
import com.alvora.tbapp.features.billing.models.TransactionType
import com.alvora.tbapp.features.orderhistory.models.general.OrderHistoryDetails
import com.alvora.tbapp.features.reorder.models.PartialReorderSource
import com.alvora.tbapp.features.reorder.models.ReorderResponse
import ralvolor.boldTextStyleDefaults
import reorder.CompleteReorder
import reorder.RestaurantClickEvent
import java.text.DecimalFormat

/** Reports the screen [screenId] once, while the composable that calls this is shown. */
@Composable
fun TrackScreen(screenId: String, screenClass: String?) {
    val context = LocalContext.current
    LaunchedEffect(screenId, screenClass) {
        (context as? FragmentActivity)?.let { AnalyticsTracker.trackScreen(it, screenId) }
    }
}

/** Collects the LiveData's values while [lifecycle] is at least STARTED. */
suspend fun <T> LiveData<T>.collectWithLifecycle(lifecycle: Lifecycle, collector: suspend (T) -> Unit) {
    asFlow().flowWithLifecycle(lifecycle).collect { collector(it) }
}

/**
 * Handles one reorder state: a failure gives doOnFail its message (empty when it has none), a
 * success gives doOnSuccess its data. A partial reorder (some dishes are off the menu now) comes
 * back as a failure that carries the server's response: it goes to doOnSuccess with that response,
 * which names the missing dishes. Each state is handled once. Returns false while the request is
 * still pending or loading, true otherwise.
 */
fun onIdle(state: UiState<out CompleteReorder>, doOnFail: (String) -> Unit, doOnSuccess: (CompleteReorder) -> Unit): Boolean {
    if (state is UiState.Pending || state is UiState.Loading) return false
    if (state.handled.getAndSet(true)) return true
    when (state) {
        is UiState.Success -> doOnSuccess(state.data)
        is UiState.Failed -> (state.cause as? PartialReorderError)?.let {
            doOnSuccess(CompleteReorder(it.reorderResponse, null, it.order.resId, it.order.deliveryMethod))
        } ?: doOnFail(state.cause.message.orEmpty())
        is UiState.Error -> doOnFail(state.error.message.orEmpty())
        else -> Unit
    }
    return true
}

/**
 * A reorder went through: the sheet takes the server's reorder response and restaurant name. When
 * some dishes are no longer on the menu, the sheet takes the whole screen and lists the order's
 * dishes with those marked, so the user can reorder the rest. Otherwise the cart holds the order
 * again and the restaurant's menu opens on it (from the restaurant's own page the sheet just
 * closes). [update] runs last.
 */
fun partialReOrderAction(
    response: CompleteReorder,
    context: Context,
    reorderResponse: MutableState<ReorderResponse?>,
    updatedOrder: MutableState<String>,
    orderHistoryDetails: OrderHistoryDetails,
    isFullScreenEnabled: MutableState<Boolean>,
    update: () -> Unit,
    partialReorderSource: PartialReorderSource?,
) {
    reorderResponse.value = response.reorderResponse
    updatedOrder.value = response.reorderResponse.restaurantName.ifEmpty { orderHistoryDetails.resName }
    isFullScreenEnabled.value = response.reorderResponse.unavailableMenuFound
    if (response.reorderResponse.unavailableMenuFound) {
        orderHistoryDetails.dishList = response.reorderResponse.dishList
    } else if (partialReorderSource != PartialReorderSource.RESTAURANT) {
        context.startActivity(
            Intent(context, OrderActivity::class.java)
                .putExtra("restaurant_id", response.restaurantId)
                .putExtra("address", response.address)
                .putExtra("selected_route", response.selectedRoute)
                .putExtra("restaurant_deep_link", false)
                .putExtra("reorder", true)
        )
    }
    update()
}

/**
 * The reorder sheet's body: the order's details, its dishes (orders only) and the summary with the
 * reorder button. The reorder button runs [reorderButtonClick] when given, else reorders through
 * [partialReorderManager].
 */
@Composable
fun ReorderSheetNew(
    partialReorderManager: ReorderViewModel,
    order: OrderHistoryDetails,
    reorderButtonClick: (() -> Unit)?,
    isExperimentEnabled: Boolean,
    transactionType: TransactionType?,
    isFullScreenEnabled: Boolean,
    onReviewClicked: () -> Unit = {},
    onClose: () -> Unit,
) {
    val context = LocalContext.current
    val format = remember { DecimalFormat("\u20aa#.##") }
    val routeHandler = remember(partialReorderManager) { ReorderComponents.RouteSelectionHandler(partialReorderManager) }
    // The restaurant's name opens its menu for the order's route, at the current address.
    LaunchedEffect(partialReorderManager) {
        partialReorderManager.navigationEvents.collect { event ->
            if (event is RestaurantClickEvent.OnRestaurantClicked) {
                context.startActivity(
                    Intent(context, OrderActivity::class.java)
                        .putExtra("get_restaurant_profile", true)
                        .putExtra("restaurant_id", event.orderHistoryDetails.resId)
                        .putExtra("address", event.currentAddress)
                        .putExtra("selected_route", event.currentRoute.value)
                )
            }
        }
    }
    Column(
        (if (isFullScreenEnabled) Modifier.fillMaxHeight() else Modifier)
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
    ) {
        Text(
            text = stringResource(
                if (isExperimentEnabled) R.string.page_transaction_info_toolbar_title else R.string.page_order_reorder_dialog_title
            ),
            style = boldTextStyleDefaults(0, 12, ColorTokens.titleText, 18.sp)
        )
        orderDetailsSection(
            Modifier.padding(top = 16.dp),
            context,
            order,
            true,
            isExperimentEnabled,
            transactionType
        ) { route, details ->
            routeHandler(route, details)
        }
        // Transactions have no dish list.
        if (!isExperimentEnabled) {
            Text(
                text = stringResource(R.string.page_order_reorder_dishes_title),
                modifier = Modifier.padding(top = 24.dp),
                style = boldTextStyleDefaults(0, 12, ColorTokens.titleText, 18.sp)
            )
            // Read here, so the list follows a partial reorder's marks (the order's dishes are replaced then).
            val dishes = order.dishList
            LazyColumn(Modifier.fillMaxWidth().heightIn(max = (LocalConfiguration.current.screenHeightDp / 2).dp)) {
                items(dishes) { dish -> dishItem(dish, format) }
            }
        }
        reorderSummary(
            Modifier,
            context,
            order,
            format,
            true,
            isExperimentEnabled,
            onReorderClicked = { details ->
                if (reorderButtonClick != null) {
                    reorderButtonClick()
                } else {
                    // After a partial reorder the user agrees to order without the missing dishes.
                    partialReorderManager.submitReorder(details, PartialReorderSource.ORDER_HISTORY, isFullScreenEnabled, false, true)
                }
            },
            onReviewOrderButtonClicked = {
                if (transactionType != null) partialReorderManager.showTransactionDetails(order.resName, transactionType) else onReviewClicked()
            }
        )
    }
}
