/*
 * Asks the repository's hasAdditionalInformation on every call and keeps no result.
 */
package app.provider

import app.restaurant.api.RestaurantRepository

class DelegatingBooleanSupplier(val delegate: RestaurantRepository) : BooleanSupplier {
    override fun invoke(): Boolean = delegate.hasAdditionalInformation()
}
