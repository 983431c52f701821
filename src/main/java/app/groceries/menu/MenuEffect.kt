/*
 * Sealed set of effects the menu screen can emit, covering navigation, dialogs, loading and cart
 * display, sharing and dismissal. Because the class is sealed, a when over MenuEffect can be
 * exhaustive, so adding a subtype makes every such when handle it.
 */
package app.groceries.menu

import app.restaurant.menu.RestaurantEvent

import com.alvora.tbapp.features.dish.models.Dish
import com.alvora.tbapp.features.dish.models.DishAction
import com.alvora.tbapp.features.orderhistory.models.general.OrderHistoryDetails
import com.alvora.tbapp.features.reorder.models.ReorderResponse
import com.alvora.tbapp.features.restaurants.menu.models.BusinessType
import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData

sealed class MenuEffect {
    /**
     * A plain class rather than an object, so each NavigateBack instance is distinct and two of
     * them never compare equal.
     */
    class NavigateBack : MenuEffect()

    object DismissMenu : MenuEffect()

    data class ShareRestaurant(val restaurant: RestaurantData?) : MenuEffect()

    data class NavigateToRestaurantInfo(val restaurant: RestaurantData?) : MenuEffect()

    /**
     * Matches MenuNavigation.NavigateToDish field for field, but the two types are unrelated, so
     * turning one into the other means copying each field.
     */
    data class NavigateToDish(
        val dish: Dish,
        val hasAdditionalInformation: Boolean,
        val restaurantId: Int,
        val restaurantName: String?,
        val dishAction: DishAction,
        val businessType: BusinessType,
        val couponPercentagesAmount: Int,
    ) : MenuEffect()

    object ShowLoading : MenuEffect()

    object ShowCart : MenuEffect()

    data class NavigateToDrataNia(
        val orderValidation: RestaurantEvent.RestaurantDialog
    ) : MenuEffect()

    data class NavigateToDeepLink(
        val restaurantId: Int
    ) : MenuEffect()

    /**
     * Carries the valid and invalid dish lists side by side for the unavailable-dishes dialog.
     */
    data class ShowShoppingCartDishesUnavailableDialog(
        val validDishes: List<Dish>,
        val invalidDishes: List<Dish>
    ) : MenuEffect()

    data class NavigateToPartialReorder(
        val orderHistoryDetails: OrderHistoryDetails,
        val reorderResponse: ReorderResponse,
    ) : MenuEffect()

    data class NavigateToGroceriesItems(
        val categoryIndex: Int,
        val restaurantId: Int,
        val businessType: BusinessType
    ) : MenuEffect()
}
