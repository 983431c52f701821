/*
 * Builds a restaurant's menu UI state along with dish validation for the caller. updateMenu
 * selects the menu and returns early on failure. On success it may reload the cart, then loads
 * dish detail. It splits the menu against the current cart's dishes, reads a feature flag, and
 * hands everything to the mapper.
 */
package restaurant.menu

import app.cart.summary.HistoryMenuStateBuilderContract
import app.flowstate.Result2
import app.flowstate.ResultState
import app.flowstate.isSuccess
import app.flowstate.toUiResult
import app.menu.usecases.DishDetailLoader
import app.menu.usecases.DishSplitter
import app.menu.usecases.DishValidation
import app.menu.usecases.OrderTimeSelector
import app.menu.usecases.ValueMatcher
import app.restaurant.menu.MenuState
import com.alvora.tbapp.features.restaurants.menu.models.BusinessType
import feature.flags.FeatureType
import app.cart.CartSource
import shoppingcart.repository.ShoppingCartRepositoryApi

internal class MenuUpdateHandler(
    private val menuRepository: OrderTimeSelector,
    private val availabilityRepository: DishDetailLoader,
    private val menuProvider: CartSource,
    private val dishesAvailabilityChecker: DishSplitter,
    private val featureToggles: ValueMatcher,
    private val menuMapper: HistoryMenuStateBuilderContract,
    private val shoppingCartUpdater: ShoppingCartRepositoryApi,
) {
    /**
     * invalidDishes is dishesAvailability again when that is the Invalid case, and null otherwise.
     */
    data class MenuUpdateResult(
        val menuState: ResultState<MenuState>,
        val dishesAvailability: DishValidation,
        val shouldUpdateShoppingCart: Boolean,
        val invalidDishes: DishValidation.Invalid?,
    )

    suspend fun updateMenu(
        restaurantId: Int,
        sectionId: Int,
        businessType: BusinessType,
        shouldUpdateShoppingCart: Boolean,
    ): MenuUpdateResult {
        var cartUpdateRequired = shouldUpdateShoppingCart
        val fullMenuResult = menuRepository.selectOrderTime(restaurantId, null)

        if (!fullMenuResult.isSuccess()) {
            // Any non-success is treated as Failed. This path skips the cart reload, so the
            // caller's flag comes back unchanged with a Valid validation.
            return MenuUpdateResult(
                menuState = (fullMenuResult as Result2.Failed).toUiResult(),
                dishesAvailability = DishValidation.Valid,
                shouldUpdateShoppingCart = shouldUpdateShoppingCart,
                invalidDishes = null,
            )
        }

        /**
         * On the success path the returned flag is always true: either the caller asked for it, or
         * the cart is reloaded here first, so its flow emits again once the caller has the menu.
         */
        if (!shouldUpdateShoppingCart) {
            shoppingCartUpdater.fetchCart()
            cartUpdateRequired = true
        }

        /**
         * A failed detail load is not fatal. The menu is still built, with an empty list as
         * ordersHistory.
         */
        val dishesAvailabilityResult = availabilityRepository.loadDishDetail(restaurantId)
        val dishesAvailability = if (dishesAvailabilityResult.isSuccess()) {
            (dishesAvailabilityResult as Result2.Success).data
        } else {
            listOf()
        }

        /**
         * One cart snapshot feeds both the split and the mapper, so both see the same dishes.
         */
        val currentMenu = menuProvider.invoke()
        val menuDishes = (fullMenuResult as Result2.Success).data
        /**
         * The split compares the fetched menu with the cart's dishes. Its result is returned whole
         * and, when Invalid, also as invalidDishes.
         */
        val invalidDishes = dishesAvailabilityChecker.split(menuDishes, currentMenu.dishes)
        val popularDishesFeature = featureToggles.matches(FeatureType.BooleanFeatureType, "popular_dishes_tag")

        /**
         * sectionId is passed as count, and the popular_dishes_tag boolean flag becomes
         * shouldShowDisclaimer.
         */
        val menuState = menuMapper.buildHistoryMenuState(
            menu = menuDishes,
            ordersHistory = dishesAvailability,
            shoppingCartDishes = currentMenu.dishes,
            count = sectionId,
            businessType = businessType,
            shouldShowDisclaimer = popularDishesFeature,
        )

        return MenuUpdateResult(
            menuState = ResultState.Success(menuState),
            dishesAvailability = invalidDishes,
            shouldUpdateShoppingCart = cartUpdateRequired,
            invalidDishes = invalidDishes as? DishValidation.Invalid,
        )
    }
}
