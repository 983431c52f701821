/*
 * Handles a tap on a menu category by logging it and then either doing nothing, redirecting to the
 * deep link, or navigating to the groceries item list for that category.
 */
package app.groceries.menu

import app.flowstate.ResultState
import app.restaurant.menu.MenuState
import com.alvora.tbapp.features.restaurants.menu.models.BusinessType
import com.alvora.tbapp.features.restaurants.menu.models.CategoryMenuItem
import com.alvora.tbapp.features.restaurants.menu.models.CategoryType

internal class CategoryClickedCoroutine(
    private val viewModel: RestaurantMenuViewModel,
    private val category: CategoryMenuItem
) {
    suspend operator fun invoke() {
        viewModel.eventTracker.analytics.trackCategoryClicked(viewModel.args.restaurantId, category)

        // Sitting orders never navigate, but the analytics event above has already been sent.
        val orderRoute = viewModel.orderTypeProvider.invoke()
        if (orderRoute.isSitting()) return

        // Delivery orders that still need a retry go to the restaurant's deep link instead of the
        // category screen.
        if (viewModel.isRetryNeeded && orderRoute.isDelivery()) {
            viewModel.emitMenuEffect(MenuEffect.NavigateToDeepLink(viewModel.args.restaurantId))
            return
        }

        val menuState = viewModel.stateHolder.value.uiState.menuState
        // This is null unless the menu has loaded successfully, and then no ORDER categories are
        // found and the index is left unshifted.
        val menu = (menuState as? ResultState.Success<MenuState>)?.data

        val orderCategories = menu?.items?.filter { it.type == CategoryType.ORDER }

        // When ORDER categories are present, the tab index is shifted down by one, so tabIndex 3
        // becomes tabId 2; otherwise 3 stays 3.
        val categoryId = if (!orderCategories.isNullOrEmpty()) {
            category.tabIndex - 1
        } else {
            category.tabIndex
        }

        val businessType = viewModel.restaurant?.businessType ?: BusinessType.RESTAURANT
        viewModel.emitMenuEffect(
            MenuEffect.NavigateToGroceriesItems(
                tabId = categoryId,
                restaurantId = viewModel.args.restaurantId,
                businessType = businessType
            )
        )
    }
}
