/*
 * Sealed set of navigation destinations reachable from the menu. Data classes carry the arguments
 * a destination needs, and objects need none. NavigationTarget is a nested sealed subgroup, so a
 * when can match all of its members with one branch.
 */
package app.groceries.menu

import com.alvora.tbapp.features.dish.models.Dish
import com.alvora.tbapp.features.dish.models.DishAction
import com.alvora.tbapp.features.order.models.ErrorType
import com.alvora.tbapp.features.restaurants.menu.models.BusinessType
import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData

sealed class MenuNavigation {
    object NavigateToMenuSearch : MenuNavigation()

    sealed class NavigationTarget : MenuNavigation() {
        object NavigateToExternalLink : NavigationTarget()
    }

    /**
     * Same fields as MenuEffect.NavigateToDish.
     */
    data class NavigateToDish(
        val dish: Dish,
        val hasAdditionalInformation: Boolean,
        val restaurantId: Int,
        val restaurantName: String?,
        val dishAction: DishAction,
        val businessType: BusinessType,
        val couponPercentagesAmount: Int,
    ) : MenuNavigation()

    object NavigateToOrderSummary : MenuNavigation()

    data class NavigateToDrataNia(
        val errorType: ErrorType
    ) : MenuNavigation()

    /**
     * Unlike the MenuEffect version, the restaurant data here cannot be null.
     */
    data class NavigateToRestaurantInfo(val restaurantData: RestaurantData) : MenuNavigation()

    object NavigateToCheckout : MenuNavigation()

    object NavigateToLogin : MenuNavigation()

    object NavigateToSearch : MenuNavigation()
}
