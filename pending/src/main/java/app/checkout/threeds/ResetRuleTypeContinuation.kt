/*
 * Keeps the restaurant data and a state word for a resumed call into
 * CheckoutStateCoordinator.resetRuleType, which it re-enters with null and itself.
 */
package app.checkout.threeds

import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData

class ResetRuleTypeContinuation(
    private val coordinator: CheckoutStateCoordinator,
    completion: le0.d_2<Any?>?,
) : ne0.d_2(completion) {
    var restaurant: RestaurantData? = null
    var result: Any? = null
    var state: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Sets the top bit of state and keeps the lower bits.
        this.state = this.state or Integer.MIN_VALUE
        return coordinator.resetRuleType(null, this)
    }
}
