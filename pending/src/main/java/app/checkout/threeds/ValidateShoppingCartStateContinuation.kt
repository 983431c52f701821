/*
 * Keeps a dish validation, cart, restaurant data and a validity flag for a resumed
 * CheckoutStateCoordinator.validateShoppingCartState call, which it re-enters with null, false,
 * null and itself.
 */
package app.checkout.threeds

import app.menu.usecases.DishValidation
import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData
import com.alvora.tbapp.features.shoppingcart.models.data.ShoppingCart

class ValidateShoppingCartStateContinuation(
    private val coordinator: CheckoutStateCoordinator,
    completion: le0.d_2<Any?>?,
) : ne0.d_2(completion) {
    /**
     * Despite its name, this field holds a DishValidation; the state word is state2.
     */
    var state: DishValidation? = null
    var cart: ShoppingCart? = null
    var restaurant: RestaurantData? = null
    var isValid: Boolean = false
    var result: Any? = null
    var state2: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Sets the top bit of state2; the field named state is left as it is.
        this.state2 = this.state2 or Integer.MIN_VALUE
        return coordinator.validateShoppingCartState(null, false, null, this)
    }
}
