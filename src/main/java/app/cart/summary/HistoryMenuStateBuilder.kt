/*
 * Builds the menu screen state for a restaurant. An order-history section comes first when any
 * past order still matches menu dishes, followed by one item per non-empty menu category. Cart
 * quantities are written back onto the menu's own dish objects. Category and tab indexes are
 * offset so that the history section takes the first slot.
 */
package app.cart.summary

import app.restaurant.menu.MenuState
import app.route.RouteHolder
import app.savedstate.sumQuantityByDishId
import com.alvora.tbapp.features.dish.models.Dish
import com.alvora.tbapp.features.orderhistory.models.restaurant.RestaurantOrderHistoryOrderResponse
import com.alvora.tbapp.features.restaurants.menu.models.BusinessType
import com.alvora.tbapp.features.restaurants.menu.models.CategoryMenuItem
import com.alvora.tbapp.features.restaurants.menu.models.CategoryType
import com.alvora.tbapp.features.restaurants.menu.models.RestaurantMenuCategory
import com.alvora.tbapp.features.restaurants.menu.models.RestaurantOrderHistoryDish
import com.alvora.tbapp.features.restaurants.menu.models.RestaurantOrderHistoryOrder
import com.alvora.tbapp.features.restaurants.models.SelectedRoute

class HistoryMenuStateBuilder(
    private val cartDishMapper: RouteHolder
) : HistoryMenuStateBuilderContract {

    override fun buildHistoryMenuState(
        menu: List<RestaurantMenuCategory>,
        ordersHistory: List<RestaurantOrderHistoryOrderResponse>,
        shoppingCartDishes: List<Dish>,
        count: Int,
        businessType: BusinessType,
        shouldShowDisclaimer: Boolean
    ): MenuState {
        // These are past orders reduced to dishes still on the menu; an empty result means no
        // history section and no index shift below.
        val historyCategories = getOrderHistoryCategories(
            ordersHistory = ordersHistory,
            menu = menu
        )
        val quantityByDishId = shoppingCartDishes.sumQuantityByDishId()
        val categories = mutableListOf<CategoryMenuItem>()

        // The history section takes categoryIndex 3 and tabIndex 0, and the menu categories below
        // then start at 4 and 1.
        historyCategories.takeIf { it.isNotEmpty() }?.run {
            CategoryMenuItem(
                categoryIndex = 3,
                tabIndex = 0,
                type = CategoryType.ORDER,
                dataList = emptyList(),
                orderHistoryList = this,
                businessType = businessType,
            ).also { categories.add(it) }
        }

        // index counts every menu category, including empty ones that are skipped, so a skipped
        // category leaves a gap in both indexes.
        menu.forEachIndexed { index, category ->
            if (category.dishList.isNotEmpty()) {
                for (dish in category.dishList) {
                    // This mutates the dish objects held by the menu, so the caller's menu sees
                    // the cart quantities too; dishes not found in the map are reset to 0.
                    dish.quantity = quantityByDishId[dish.dishId] ?: 0
                }
                // A category named "PopularDishes" is always POPULAR for grocery stores, and for
                // other business types only when the disclaimer is off; every other case is DISH.
                // Example: a restaurant with shouldShowDisclaimer true shows PopularDishes as a
                // plain DISH category under its trimmed name.
                val type = if (businessType == BusinessType.GROCERY_STORE &&
                    category.name == "PopularDishes"
                ) {
                    CategoryType.POPULAR
                } else if (category.name == "PopularDishes" && !shouldShowDisclaimer) {
                    CategoryType.POPULAR
                } else {
                    CategoryType.DISH
                }
                // A non-grocery POPULAR item gets id 0 and a null name, and every non-POPULAR item
                // gets its trimmed name. Example: menu index 2 gives categoryIndex 6 and tabIndex
                // 3 with history, or 5 and 2 without it.
                categories.add(
                    CategoryMenuItem(
                        if (type == CategoryType.POPULAR && businessType != BusinessType.GROCERY_STORE)
                            0
                        else
                            category.id,
                        if (type != CategoryType.POPULAR)
                            category.name.trim()
                        else
                            null,
                        type,
                        category.description,
                        category.iconUrl,
                        index + (if (historyCategories.isNotEmpty()) 4 else 3),
                        if (historyCategories.isNotEmpty()) index + 1 else index,
                        category.dishList,
                        emptyList(),
                        businessType,
                    )
                )
            }
        }
        // items is a fresh ArrayList copy of the built list. The sitting disclaimer depends only
        // on the route holder's pending route, and count is passed on as highlightedDishId.
        return MenuState(
            items = ArrayList(categories),
            shouldShowSittingDisclaimer = cartDishMapper.pendingRoute == SelectedRoute.SITTING,
            showPopularDishesTag = shouldShowDisclaimer,
            highlightedDishId = count
        )
    }

    /** The past orders with the dishes the menu still has; an order with none of them is left out. */
    private fun getOrderHistoryCategories(
        ordersHistory: List<RestaurantOrderHistoryOrderResponse>,
        menu: List<RestaurantMenuCategory>
    ): List<RestaurantOrderHistoryOrder> {
        // associateBy keeps the last dish when two categories share a dishId, so a dish listed
        // twice resolves to one object.
        val menuDishes = menu.flatMap { it.dishList }.associateBy { it.dishId }
        // Each order keeps its id, date and total, and its dishes keep their order. Ordered dishes
        // missing from the menu are dropped before the empty-order filter.
        return ordersHistory.map { order ->
            val dishes = order.dishes.mapNotNull { ordered -> menuDishes[ordered.dishId]?.let { RestaurantOrderHistoryDish(it, true) } }
            RestaurantOrderHistoryOrder(order.orderId, order.date, dishes, order.orderTotal)
        }.filter { it.dishes.isNotEmpty() }
    }
}
