package app.menu.usecases

import app.extensions.runCatchingSuspend
import app.flowstate.Result2
import app.flowstate.getOrThrow
import app.orderhistory.OrdersHistoryService
import com.alvora.tbapp.features.account.modules.UserDataSource

class OrdersHistoryLoaderImpl(
    private val historyService: OrdersHistoryService,
    private val accountModule: UserDataSource,
) : DishDetailLoader {
    override suspend fun loadDishDetail(page: Int) = runCatchingSuspend {
        // A signed-out user gets an empty list with no network call.
        val orders = if (accountModule.getUser() == null) {
            emptyList()
        } else {
            // getOrThrow throws on failure; null orders become an empty list.
            historyService.getRestaurantOrders(page).getOrThrow().data.orders ?: emptyList()
        }
        return@runCatchingSuspend Result2.Success(orders)
    }
}
