/*
 * Turns the current ordering state, the menu and the cart into the grocery menu UI state. It
 * writes cart quantities and flat-list positions onto each dish and builds one item per non-empty
 * category. It also counts the cart's items and derives the submit state from the submitting flag,
 * the cart's billing lines and the restaurant's availability.
 */
package app.cart.summary

import app.restaurant.menu.GroceryItemsMenuUiState
import app.restaurant.menu.OrderTypeState
import app.restaurant.menu.OrderingState
import app.restaurant.menu.SubmitState
import app.restaurant.menu.toAvailability
import app.savedstate.sumQuantityByDishId
import com.alvora.tbapp.features.orderoptions.models.OrderTime
import com.alvora.tbapp.features.restaurants.menu.models.BusinessType
import com.alvora.tbapp.features.restaurants.menu.models.CategoryMenuItem
import com.alvora.tbapp.features.restaurants.menu.models.CategoryType
import com.alvora.tbapp.features.restaurants.menu.models.RestaurantMenuCategory
import com.alvora.tbapp.features.shoppingcart.models.data.BillingLineType
import com.alvora.tbapp.features.shoppingcart.models.data.ShoppingCart
import restaurantutils.RestaurantDataUtils

class MenuStateBuilder : MenuStateBuilderContract {
    override fun buildMenuState(
        currentRestaurant: OrderingState,
        menu: List<RestaurantMenuCategory>,
        shoppingCart: ShoppingCart,
        isSubmitting: Boolean,
        time: OrderTime?
    ): GroceryItemsMenuUiState {
        // Only an in-progress ordering state carries a restaurant; any other state leaves it null,
        // and the business type falls back to RESTAURANT.
        val restaurant =
            (currentRestaurant as? OrderingState.OrderingInProgress)?.restaurant
        val businessType = restaurant?.businessType ?: BusinessType.RESTAURANT
        val quantityByDishId = shoppingCart.dishes.sumQuantityByDishId()
        val categories = mutableListOf<CategoryMenuItem>()
        for ((categoryIndex, category) in menu.withIndex()) {
            // Every item added so far has a tabIndex equal to an earlier categoryIndex, so the
            // filter keeps all of them, and globalIndex totals their dataList sizes. Example: if
            // those lists hold the dishes, categories of 3, 2 and 4 dishes get categoryIndex 0, 4
            // and 7, the slots each header takes when followed by its dishes.
            val categoriesBeforeCurrent = categories.filter { it.tabIndex < categoryIndex }
            val globalIndex = categoriesBeforeCurrent.sumOf { it.dataList.size }
            if (category.dishList.isNotEmpty()) {
                // This mutates the menu's own dish objects, setting the cart quantity or 0 and the
                // same indexes as the category item, so each dish shares its header's position
                // data.
                for (dish in category.dishList) {
                    dish.quantity = quantityByDishId[dish.dishId] ?: 0
                    dish.categoryIndex = categoryIndex + globalIndex
                    dish.tabIndex = categoryIndex
                }
                // Here PopularDishes becomes POPULAR for every business type and keeps its trimmed
                // name and real id.
                val isPopularDishes = category.name == "PopularDishes"
                categories.add(
                    CategoryMenuItem(
                        category.id,
                        category.name.trim(),
                        if (isPopularDishes) CategoryType.POPULAR else CategoryType.DISH,
                        category.description,
                        category.iconUrl,
                        categoryIndex + globalIndex,
                        categoryIndex,
                        category.dishList,
                        emptyList(),
                        businessType,
                    )
                )
            }
        }
        // The item count is the sum of cart dish quantities, forced to 0 when RestaurantDataUtils
        // reports the restaurant empty; for example, quantities 2 and 3 give 5.
        val cartItemsCount = if (!RestaurantDataUtils.isEmpty(restaurant)) {
            shoppingCart.dishes.sumOf { it.quantity }
        } else 0
        // Checks run in order: submitting always shows loading, even with an empty cart; a
        // positive count shows the amounts; anything else is idle.
        val submitState = when {
            isSubmitting -> SubmitState.SubmitStateLoading
            cartItemsCount > 0 -> {
                // lastOrNull takes the last billing line of each type, so a repeated line counts
                // once; a missing list or line gives 0.0.
                val subTotal =
                    shoppingCart.billingLines?.lastOrNull { it.type == BillingLineType.SUB_TOTAL.code }?.amount
                        ?: 0.0
                val discounts =
                    shoppingCart.billingLines?.lastOrNull { it.type == BillingLineType.DISCOUNT_COUPON.code }?.amount
                        ?: 0.0
                // A future order means the restaurant takes only future orders, or is open and the
                // chosen time is not Asap, a null time included. No restaurant or no availability
                // gives false.
                val isFutureOrder = restaurant?.let { restaurantData ->
                    restaurantData.toAvailability()?.let { availability ->
                        availability is OrderTypeState.FutureOrdersState.FutureOrdersOnly ||
                            (availability is OrderTypeState.OpenOrders && time != OrderTime.Asap)
                    }
                } ?: false

                SubmitState.SubmitStateAvailable(
                    amount = subTotal,
                    discount = discounts,
                    isFutureOrder = isFutureOrder
                )
            }

            else -> SubmitState.SubmitStateIdle
        }

        return GroceryItemsMenuUiState(
            restaurant,
            shoppingCart,
            categories,
            cartItemsCount,
            submitState,
        )
    }
}
