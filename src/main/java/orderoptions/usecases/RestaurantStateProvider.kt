package orderoptions.usecases

import delivery.rules.DeliveryRuleBase

/**
 * Use case contract for reading the previous restaurant delivery-rule snapshot.
 */
interface RestaurantStateProvider {

    /**
     * Returns the last stored delivery-rule snapshot for the current restaurant.
     */
    operator fun invoke(): DeliveryRuleBase?
}
