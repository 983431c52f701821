/*
 * Adapts DineInRepository to AddressRestaurantsSource by forwarding each fetchRestaurants call
 * with the same address and returning the repository's result.
 */
package delegates

import app.restaurants.dinein3.DineInRepository
import com.alvora.tbapp.features.location.models.user.UserAddress

class AddressRestaurantsDelegate(
    private val delegate: DineInRepository
) : AddressRestaurantsSource {

    override suspend fun fetchRestaurants(address: UserAddress) =
        delegate.fetchRestaurants(address)
}
