/*
 * Fetches menu categories for a restaurant after working out the order time, business type, a
 * formatted schedule string and an address id. When no order time is passed, the time and business
 * type come from the current ordering state, but only while it is in progress for this same
 * restaurant.
 */
package app.menu.usecases

import app.location.address.CurrentAddressSource
import shoppingcart.repository.ShoppingCartRepositoryApi
import app.restaurant.api.RestaurantRepository
import app.restaurant.menu.OrderingState
import app.route.RouteHolder
import orderoptions.usecases.OrderTimeProvider
import com.alvora.tbapp.features.orderoptions.models.OrderTime
import com.alvora.tbapp.features.restaurants.menu.models.BusinessType
import com.alvora.tbapp.features.restaurants.menu.models.RestaurantMenuCategory
import app.flowstate.Result2
import java.text.SimpleDateFormat
import java.util.Locale
import app.extensions.runCatchingSuspend

class GetMenuUseCase(
    private val repository: RestaurantRepository,
    private val restaurantStore: RouteHolder,
    private val historyStore: ShoppingCartRepositoryApi,
    private val addressProvider: OrderTimeProvider,
    private val restaurantValue: RestaurantDataProvider,
    private val timeProvider: CurrentAddressSource,
) : OrderTimeSelector {
    override suspend fun selectOrderTime(restaurantId: Int, timeOfOrder: OrderTime?): Result2<List<RestaurantMenuCategory>> = runCatchingSuspend {
        val restaurantValue = restaurantValue()
        val businessType: BusinessType?
        val timeOfOrder = if (timeOfOrder == null) {
            if (restaurantValue is OrderingState.OrderingInProgress && restaurantValue.restaurant.id == restaurantId) {
                businessType = restaurantValue.restaurant.businessType
                addressProvider().orderTime
            } else {
                businessType = null
                null
            }
        } else {
            businessType = null
            timeOfOrder
        }

        // Future orders are sent with their date and time in ISO form
        val scheduledDate = if (timeOfOrder is OrderTime.Future) {
            // The date and time values are joined with one space and read as day/month/year
            // hour:minute. They are then rewritten year-first with a T separator and zero seconds.
            // If the start of the text does not match, parse throws.
            val format = SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault())
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
                .format(format.parse(timeOfOrder.date.value + " " + timeOfOrder.time.value))
        } else null

        historyStore.getShoppingCartGuid()   // todo is this ok to call it on every getMenu ??
        // The current address's addressId is sent as the delivery rule id, and it is null when no
        // address is available.
        val selectedDeliveryRule = timeProvider()?.addressId

        // The formatted schedule goes out as cityCode, and it is empty for orders that are not
        // future orders.
        return@runCatchingSuspend repository.getMenu(
            restaurantId = restaurantId,
            cityCode = scheduledDate.orEmpty(),
            deliveryRuleId = selectedDeliveryRule,
            businessTypeResponse = businessType ?: BusinessType.RESTAURANT,
        )
    }
}
