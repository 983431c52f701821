package app.restaurants.minifeed

import com.alvora.tbapp.features.restaurants.models.restaurant.Restaurant

/**
 * What the mini feed shows: the delivery address label, the feed's restaurants and whether the
 * signed-in user is a company user.
 */
data class MiniFeedUiState(
    val addressLabel: String = "",
    val items: List<Restaurant> = emptyList(),
    val isCompanyUser: Boolean = false,
)
