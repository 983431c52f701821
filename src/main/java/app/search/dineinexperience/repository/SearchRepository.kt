package app.search.dineinexperience.repository

import app.search.models.SearchItem
import com.alvora.tbapp.features.location.models.user.UserAddress
import com.alvora.tbapp.features.restaurants.models.SelectedRoute

/** Searches for the dine-in experience search screen, and the route and address it opens with. */
interface SearchRepository {
    /** Restaurants, dishes and cuisines that match query, for dine-in or for delivery. */
    suspend fun search(query: String, isDineIn: Boolean): List<SearchItem>

    /** Selects the cuisine with this id as the restaurant list's filter. */
    fun openCuisine(cuisineId: String, isDineIn: Boolean)

    /** The route a restaurant opened from the search uses. */
    suspend fun getRoute(isDineIn: Boolean): SelectedRoute

    suspend fun getAddress(): UserAddress?
}
