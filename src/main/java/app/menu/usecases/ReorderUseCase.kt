/*
 * Starts a reorder of a past order by building OrderHistoryDetails from the passed ids, the
 * restaurant's name and the pending route. It hands those details to the reorder service and
 * converts the answer to a UiResult.
 */
package app.menu.usecases

import app.extensions.runCompletable
import app.flowstate.UiResult
import app.flowstate.toCompletableState
import app.reorder2.ReorderApi
import app.brateren.RestaurantProvider
import app.route.RouteHolder
import com.alvora.tbapp.features.orderhistory.models.general.OrderHistoryDetails

class ReorderUseCase(
    private val reorderService: ReorderApi,
    private val restaurantStore: RouteHolder,
    private val historyStore: RestaurantProvider,
) : MenuItemUpdater {
    override suspend fun updateMenuItem(orderId: Int, addressId: Int, restaurantId: Int): UiResult =
        runCompletable {
            // An unknown restaurant or a null name becomes an empty name and does not stop the
            // reorder.
            val restaurantName = historyStore.getRestaurant(restaurantId)?.name ?: ""
            val route = restaurantStore.pendingRoute.value
            val history = OrderHistoryDetails(
                orderId = orderId,
                addressId = addressId,
                resId = restaurantId,
                deliveryMethod = route,
                resName = restaurantName,
            )
            return@runCompletable reorderService.performReorder(history, false, false)
                .toCompletableState()
        }
}
