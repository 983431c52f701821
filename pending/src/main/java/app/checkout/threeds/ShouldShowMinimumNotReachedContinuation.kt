/*
 * Keeps the cart, restaurant data, dish validation, delivery rule, rule reference, a closed flag
 * and a saved Int for a resumed call into CheckoutStateCoordinator.shouldShowMinimumNotReached. It
 * re-enters that call with null, null, false, null and itself.
 */
package app.checkout.threeds

import app.menu.usecases.DishValidation
import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData
import com.alvora.tbapp.features.shoppingcart.models.data.ShoppingCart
import delivery.rules.DeliveryRuleBase
import kotlin.jvm.internal.Ref

class ShouldShowMinimumNotReachedContinuation(
    private val coordinator: CheckoutStateCoordinator,
    completion: le0.d_2<Any?>?,
) : ne0.d_2(completion) {
    var cart: ShoppingCart? = null
    var restaurant: RestaurantData? = null
    var summary: DishValidation? = null
    var paymentState: DeliveryRuleBase? = null
    /**
     * Star-projected, so its element reads back as Any?.
     */
    var ruleRef: Ref.ObjectRef<*>? = null
    var isClosed: Boolean = false
    var savedInt: Int = 0
    var result: Any? = null
    var state: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Sets the top bit of state; a state of 2 becomes 0x80000002.
        this.state = this.state or Integer.MIN_VALUE
        return coordinator.shouldShowMinimumNotReached(null, null, false, null, this)
    }
}
