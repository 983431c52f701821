/*
 * Callable contract returning the current restaurants as a Collection of Restaurant.
 */
package delegates

import com.alvora.tbapp.features.restaurants.models.restaurant.Restaurant

interface RestaurantsSupplier {
    operator fun invoke(): Collection<Restaurant>
}
