/*
 * Contract for loading restaurants for a user address; the result is typed as nullable Any.
 */
package delegates

import com.alvora.tbapp.features.location.models.user.UserAddress

interface AddressRestaurantsSource {
    suspend fun fetchRestaurants(address: UserAddress): Any?
}
