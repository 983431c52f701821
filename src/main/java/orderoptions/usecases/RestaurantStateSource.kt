package orderoptions.usecases

import app.restaurant.api.RestaurantRepository
import delivery.rules.DeliveryRuleBase

/**
 * Default implementation of [RestaurantStateProvider] backed by [RestaurantRepository].
 *
 * Returns the previous delivery-rule snapshot.
 *
 * @param source Repository exposing the previous delivery-rule snapshot.
 */
class RestaurantStateSource(
    private val source: RestaurantRepository
) : RestaurantStateProvider {

    /**
     * Reads the previous delivery-rule snapshot for the active restaurant.
     *
     * @return The previous [DeliveryRuleBase], or `null` when no snapshot exists yet.
     */
    override fun invoke(): DeliveryRuleBase? {
        // This returns the previous delivery rule, not the current one, and passes a null from the
        // repository straight through to callers.
        return source.getPreviousDeliveryRule()
    }
}
