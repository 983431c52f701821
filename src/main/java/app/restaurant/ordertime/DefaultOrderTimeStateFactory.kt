/*
 * Derives the ASAP and future order-time options for a restaurant from its data, the currently
 * chosen order time and the shopping cart. Every flag starts false and the future dates start as
 * Loading. They change only when both the restaurant data and its availability exist. The
 * estimated time and the pooled flag come straight from the restaurant data, with zero and false
 * when it is null.
 */
package app.restaurant.ordertime

import app.flowstate.ResultState
import app.restaurant.menu.OrderTypeState
import app.restaurant.menu.toAvailability
import com.alvora.tbapp.features.orderoptions.models.AvailableFutureOrderDate
import com.alvora.tbapp.features.orderoptions.models.OrderTime
import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData
import com.alvora.tbapp.features.shoppingcart.models.data.ShoppingCart
import features.orderoptions.state.OrderTimeState.AsapOrderTime
import features.orderoptions.state.OrderTimeState.FutureOrderTime
import norsara.com.core.collections.isNotNullOrEmpty

class DefaultOrderTimeStateFactory : OrderTimeStateFactory {

    override fun invoke(
        restaurantData: RestaurantData?,
        currentTime: OrderTime?,
        shoppingCart: ShoppingCart
    ): RestaurantOrderTimeState {
        // Stays Loading unless the cart belongs to the shown restaurant.
        var futureTimeAvailableHour: ResultState<List<AvailableFutureOrderDate>> = ResultState.Loading
        var isFutureEnabled = false
        var isFutureSelected = false
        var isASAPSelected = false
        var isASAPEnabled = false
        val estimatedSuppliedTime = restaurantData?.deliveryTimeInMinutes ?: 0
        var futureSelectedHour: OrderTime? = null

        val availability = restaurantData?.toAvailability()
        if (restaurantData != null && availability != null) {
            // ASAP is disabled for any future-orders availability, not only for future-only.
            isASAPEnabled = availability !is OrderTypeState.FutureOrdersState
            // An Asap time selects ASAP, any other non-null time selects future, and a null time
            // selects neither.
            isASAPSelected = (currentTime is OrderTime.Asap).also {
                isFutureSelected = currentTime != null && currentTime !is OrderTime.Asap
            }
            // Future needs both future-only availability and at least one future date in the cart.
            // A cart without dates keeps it disabled.
            isFutureEnabled =
                restaurantData.toAvailability() is OrderTypeState.FutureOrdersState.FutureOrdersOnly
                        && shoppingCart.availableFutureOrderDates.isNotNullOrEmpty()
            // Example: with an Asap time this is null, and with a chosen future time it is that
            // time.
            futureSelectedHour = currentTime?.takeIf { !isASAPSelected }
            // A cart from another restaurant leaves the dates Loading rather than showing dates
            // that belong elsewhere.
            if (shoppingCart.resId == restaurantData.id)
                futureTimeAvailableHour =
                    ResultState.Success(shoppingCart.availableFutureOrderDates)
        }

        return RestaurantOrderTimeState(
            asapState = AsapOrderTime(
                estimatedSuppliedTime = estimatedSuppliedTime,
                isEnabled = isASAPEnabled,
                isSelected = isASAPSelected,
                isPooled = restaurantData?.poolOrder != null,
            ),
            futureState = FutureOrderTime(
                isSelected = isFutureSelected,
                isEnabled = isFutureEnabled,
                orderTime = futureSelectedHour,
                availableFutureDatesResult = futureTimeAvailableHour
            )
        )
    }
}
