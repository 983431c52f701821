/*
 * Contract for turning restaurant data, the chosen order time and the cart into a
 * RestaurantOrderTimeState. Callers invoke an instance as a function.
 */
package app.restaurant.ordertime

import com.alvora.tbapp.features.orderoptions.models.OrderTime
import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData
import com.alvora.tbapp.features.shoppingcart.models.data.ShoppingCart

interface OrderTimeStateFactory {

    operator fun invoke(
        restaurantData: RestaurantData?,
        currentTime: OrderTime?,
        shoppingCart: ShoppingCart
    ): RestaurantOrderTimeState

}
