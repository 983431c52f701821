/*
 * Carries the details of a failed dish availability check as an ErrorCause tagged with the fixed
 * string DishesAvailabilityValidation. Those details are the invalid validation, the current
 * restaurant, the delivery rule and the chosen order time. Equality, hashing and toString are
 * written out over all four properties, so two errors with equal fields compare equal and can act
 * as the same map or set key.
 */
package validation.dishes

import app.flowstate.ErrorCause
import app.menu.usecases.DishValidation
import com.alvora.tbapp.features.orderoptions.models.OrderTime
import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData
import delivery.rules.DeliveryRuleBase

class DishesAvailabilityValidationError(
    val validation: DishValidation.Invalid,
    val currentRestaurant: RestaurantData?,
    val realRuleType: DeliveryRuleBase,
    val selectedOrderTimeByRuleType: OrderTime?,
) : ErrorCause("DishesAvailabilityValidation") {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DishesAvailabilityValidationError) return false

        if (validation != other.validation) return false
        if (currentRestaurant != other.currentRestaurant) return false
        if (realRuleType != other.realRuleType) return false
        if (selectedOrderTimeByRuleType != other.selectedOrderTimeByRuleType) return false

        return true
    }

    /**
     * Folds each field with the multiplier 31, in the same order that equals checks them. A null
     * restaurant or order time counts as 0, so equal errors always produce the same hash.
     */
    override fun hashCode(): Int {
        var result = validation.hashCode()
        result = 31 * result + (currentRestaurant?.hashCode() ?: 0)
        result = 31 * result + realRuleType.hashCode()
        result = 31 * result + (selectedOrderTimeByRuleType?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DishesAvailabilityValidationError(validation=$validation, currentRestaurant=$currentRestaurant, realRuleType=$realRuleType, selectedOrderTimeByRuleType=$selectedOrderTimeByRuleType)"
    }
}
