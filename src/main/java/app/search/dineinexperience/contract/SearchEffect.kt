package app.search.dineinexperience.contract

import com.alvora.tbapp.features.location.models.user.UserAddress
import com.alvora.tbapp.features.restaurants.models.SelectedRoute

/** One-off navigation of the dine-in experience search screen. */
sealed class SearchEffect {
    /** A cuisine was opened; the cuisine page has already been asked for. */
    object CuisineClick : SearchEffect()
    data class NavigateDineIn(val restaurantId: Int) : SearchEffect()
    data class NavigateDelivery(
        val restaurantId: Int,
        val route: SelectedRoute,
        val address: UserAddress?,
        val dishId: Int?,
        val query: String,
        val searchType: String,
    ) : SearchEffect()
    object NavigateBack : SearchEffect()
}
