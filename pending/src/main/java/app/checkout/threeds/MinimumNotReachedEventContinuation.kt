/*
 * Keeps the cart, restaurant data and a rule reference for a resumed call into
 * CheckoutStateCoordinator.createMinimumNotReachedEvent, which it re-enters with two nulls and
 * itself.
 */
package app.checkout.threeds

import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData
import com.alvora.tbapp.features.shoppingcart.models.data.ShoppingCart
import kotlin.jvm.internal.Ref

class MinimumNotReachedEventContinuation(
    private val coordinator: CheckoutStateCoordinator,
    completion: le0.d_2<Any?>?,
) : ne0.d_2(completion) {
    var cart: ShoppingCart? = null
    var restaurant: RestaurantData? = null
    /**
     * The star projection means the element can only be read as Any?.
     */
    var ruleRef: Ref.ObjectRef<*>? = null
    var result: Any? = null
    var state: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.state = this.state or Integer.MIN_VALUE
        return coordinator.createMinimumNotReachedEvent(null, null, this)
    }
}
