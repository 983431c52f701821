/*
 * Abstract base for order-type rules, exposing whether the rule is active, whether it is selected
 * or shown, the minimum order and the chosen order time.
 */
package delivery.rules

import com.alvora.tbapp.features.orderoptions.models.OrderTime

abstract class DeliveryRuleBase {
    abstract val isActiveNow: Boolean
    abstract var isSelected: Boolean
    abstract var isOrderTypeShown: Boolean
    abstract val minimumOrder: Double
    abstract var orderTime: OrderTime?

    override fun equals(other: Any?): Boolean {
        // Because super is Any, two rules are equal only when they are the same instance.
        return if (this === other) true
        else super.equals(other)
    }

    /**
     * Mixes the five properties with the 31-multiplier scheme. Since three of them are var, the
     * hash changes when they are reassigned.
     */
    override fun hashCode(): Int {
        var result = isActiveNow.hashCode()
        result = 31 * result + isSelected.hashCode()
        result = 31 * result + isOrderTypeShown.hashCode()
        result = 31 * result + minimumOrder.hashCode()
        result = 31 * result + (orderTime?.hashCode() ?: 0)
        return result
    }
}
