/*
 * Loads one page of restaurant order history for the stored user and wraps the orders in
 * Result2.Success. When no user is stored, it returns an empty list.
 */
package app.menu.usecases

import app.extensions.runCatchingSuspend
import app.flowstate.Result2
import app.flowstate.getOrThrow
import app.orderhistory.RestaurantOrderHistoryApi
import app.config3.ParamsProvider
import app.extensions.toResult
import com.alvora.tbapp.features.account.modules.UserDataSource

class OrdersHistoryLoaderImpl(
    private val historyService: RestaurantOrderHistoryApi,
    private val accountModule: UserDataSource,
) : DishDetailLoader {
    override suspend fun loadDishDetail(page: Int) = runCatchingSuspend {
        // When there is no user, no history request is made at all.
        val orders = if (accountModule.getUser() == null) {
            emptyList()
        } else {
            historyService.fetchRestaurantOrderHistory(page.toString(), ParamsProvider.defaultParams()).toResult().getOrThrow().data.orders
        }
        return@runCatchingSuspend Result2.Success(orders)
    }
}
