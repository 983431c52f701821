/*
 * Shows the order-type picker by writing CheckoutError.OrderTypePicker into the store. It uses the
 * current restaurant data, delivery rule and allow-order flag, and always passes an empty dish
 * list.
 */
package app.checkout2

import androidx.compose.runtime.MutableState
import app.checkout.CheckoutError
import app.checkout.CheckoutViewModel
import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData
import delivery.rules.DeliveryRuleBase

internal class ShowRestaurantStateAction(
    private val store: CheckoutViewModel,
    private val restaurantDataState: MutableState<RestaurantData?>,
    private val restaurantStatusState: MutableState<DeliveryRuleBase?>,
    private val allowOrderState: MutableState<Boolean>,
): Function0<Unit> {
    override fun invoke() {
        // The values are read when invoke runs, not when the action is built, so later state
        // changes are picked up.
        store.setState(
            CheckoutError.OrderTypePicker(
                restaurantDataState.value,
                restaurantStatusState.value,
                allowOrderState.value,
                emptyList()
            )
        )
    }
}
