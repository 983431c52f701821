/*
 * Implements RestaurantsSupplier by forwarding each invoke to DineInRepository.getRestaurants and
 * returning its result directly.
 */
package delegates

import app.restaurants.dinein3.DineInRepository
import com.alvora.tbapp.features.restaurants.models.restaurant.Restaurant

class RestaurantsSupplierDelegate(
    private val delegate: DineInRepository
) : RestaurantsSupplier {

    override fun invoke(): Collection<Restaurant> =
        delegate.getRestaurants()
}
