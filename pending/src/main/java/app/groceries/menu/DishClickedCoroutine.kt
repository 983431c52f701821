/*
 * Handles a tap on a dish by clearing any pending dish to open, applying the same sitting and
 * retry checks as category taps, then emitting navigation to the dish screen with an ADD action.
 */
package app.groceries.menu

import com.alvora.tbapp.features.dish.models.Dish
import com.alvora.tbapp.features.dish.models.DishAction
import com.alvora.tbapp.features.restaurants.menu.models.BusinessType
import kotlinx.coroutines.flow.update

internal class DishClickedCoroutine(
    private val viewModel: RestaurantMenuViewModel,
    private val dish: Dish
) {
    suspend operator fun invoke() {
        // This runs before the early returns, so dishIdToOpen is set to -1 even when no navigation
        // follows.
        viewModel.stateHolder.update { it.copy(dishIdToOpen = -1) }

        val orderRoute = viewModel.orderTypeProvider.invoke()
        if (orderRoute.isSitting()) return

        if (viewModel.isRetryNeeded && orderRoute.isDelivery()) {
            viewModel.emitMenuEffect(MenuEffect.NavigateToDeepLink(viewModel.args.restaurantId))
            return
        }
        val isPack: Boolean = viewModel.featureTracker.invoke()
        // With no restaurant loaded, the business type falls back to RESTAURANT and the name to an
        // empty string, while the feature tracker's result controls whether the address is hidden.
        viewModel.emitMenuEffect(
            MenuEffect.NavigateToDish(
                restaurantId = viewModel.args.restaurantId,
                discountPercentage = viewModel.shoppingCartRepository.invoke(),
                dish = dish,
                dishAction = DishAction.ADD,
                businessType = viewModel.restaurant?.businessType ?: BusinessType.RESTAURANT,
                restaurantName = viewModel.restaurant?.name ?: "",
                shouldHideAddress = isPack
            )
        )
    }
}
