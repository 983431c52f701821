/*
 * Turns the ordering state, raw menu, search text and cart into one AlsaViaUiState for the menu
 * screen. The menu is first narrowed by menuFilter. Each remaining category then has its dishes
 * stamped with cart quantities and becomes a CategoryMenuItem typed POPULAR or DISH. Separately,
 * the summed cart quantity, the cart's billing lines and the loading flag decide the price state.
 * The result also carries the repository's cartSettings.
 */
package app.menu.state

import app.menusearch.MenuFilter
import app.restaurant.menu.OrderTypeState
import app.restaurant.menu.OrderingState
import app.restaurant.menu.toAvailability
import app.restaurant.status.isUnavailable
import app.alsavia.viewmodel.PriceRangeState
import app.alsavia.viewmodel.AlsaViaUiState
import app.savedstate.sumQuantityByDishId
import com.alvora.tbapp.features.orderoptions.models.OrderTime
import com.alvora.tbapp.features.restaurants.menu.models.BusinessType
import com.alvora.tbapp.features.restaurants.menu.models.CategoryMenuItem
import com.alvora.tbapp.features.restaurants.menu.models.CategoryType
import com.alvora.tbapp.features.restaurants.menu.models.RestaurantMenuCategory
import com.alvora.tbapp.features.shoppingcart.models.data.BillingLine
import com.alvora.tbapp.features.shoppingcart.models.data.BillingLineType
import com.alvora.tbapp.features.shoppingcart.models.data.ShoppingCart
import shoppingcart.repository.ShoppingCartRepositoryApi

// Builds final menu UI
class DefaultMenuStateFactory(
    private val menuFilter: MenuFilter,
    private val shoppingCartRepository: ShoppingCartRepositoryApi
) : MenuStateFactory {

    /**
     * A restaurant exists only when restaurantState is OrderingInProgress; otherwise it is null
     * and the business type falls back to RESTAURANT.
     */
    override fun buildMenuState(
        restaurantState: OrderingState,
        menuCategories: List<RestaurantMenuCategory>,
        debouncedSearchText: String,
        shoppingCart: ShoppingCart,
        isLoading: Boolean,
        orderTime: OrderTime?,
        popularHidden: Boolean
    ): AlsaViaUiState {

        // Read restaurant from ordering state
        val restaurant = (restaurantState as?
                OrderingState.OrderingInProgress)?.restaurant
        // Use restaurant if missing
        val businessType = restaurant?.businessType ?: BusinessType.RESTAURANT
        // Check grocery store
        val isGrocery = businessType == BusinessType.GROCERY_STORE

        // Build quantity lookup
        val quantityMap = shoppingCart.dishes.sumQuantityByDishId()
        // Filter menu list
        val filteredCategories = menuFilter.filterMenu(
            searchText = debouncedSearchText,
            menu = menuCategories
        )

        // Menu items to display
        val menuItems = mutableListOf<CategoryMenuItem>()

        filteredCategories.forEach { category ->
            // Set each dish's quantity from the cart
            if (category.dishList.isNotEmpty()) {
                // Quantities are written onto the dish objects themselves, so each item's dataList
                // carries them; dishes not in the cart are set to 0.
                category.dishList.forEach { dish ->
                    val qty = quantityMap[dish.dishId]
                    dish.quantity =
                        qty ?: 0
                }
            }

            // Detect the popular dishes bucket by its name
            val isPopularBucket = category.name == "PopularDishes"

            // Grocery stores always show the popular bucket, others only when it isn't hidden
            val finalCategoryType = when {
                // For a grocery store the popular bucket is POPULAR even when popularHidden is
                // true.
                isGrocery && isPopularBucket -> CategoryType.POPULAR
                // Elsewhere a hidden popular bucket falls through to DISH and keeps its id and
                // trimmed name like any other category.
                category.name == "PopularDishes" && !popularHidden -> CategoryType.POPULAR
                else -> CategoryType.DISH
            }

            // The popular bucket gets id 0 except in grocery stores
            val finalRestaurantId = if (finalCategoryType != CategoryType.POPULAR || isGrocery) {
                 // For example, a POPULAR bucket with id 7 gets 0 in a restaurant but keeps 7 in a
                 // grocery store.
                 category.id
            } else 0

            // The popular bucket has no name
            val finalCategoryName = if (finalCategoryType != CategoryType.POPULAR) {
                // The name was compared untrimmed above, so a name such as " PopularDishes" is
                // treated as an ordinary category.
                category.name.trim()
            } else null


            // Add menu item
            menuItems.add(
                CategoryMenuItem(
                    id = finalRestaurantId,
                    name = finalCategoryName,
                    type = finalCategoryType,
                    description = category.description,
                    iconUrl = category.iconUrl,
                    categoryIndex = 0,
                    tabIndex = 0,
                    dataList = category.dishList,
                    orderHistoryList = emptyList(),
                    businessType = businessType
                )
            )
        }

        // Count cart items
        var totalQuantity = 0

        // Otherwise stays 0
        if (!isUnavailable(restaurant)) {
            shoppingCart.dishes.forEach { dish ->
                totalQuantity += dish.quantity
            }
        }

        // Price range state
        var priceRangeState: PriceRangeState
        // Show loading
        if (isLoading) {
           // Loading takes precedence, so no billing lines are read while isLoading is true.
           priceRangeState = PriceRangeState.Loading
        } else {
            // If it isn't loading show values
            if (totalQuantity > 0) {

                var subtotal: BillingLine? = null
                var discount: BillingLine? = null
                // A null billingLines list leaves both lines null; if a type appears more than
                // once, the last line of that type wins, and other types are ignored.
                shoppingCart.billingLines?.forEach { line ->

                    when (line.type) {
                        BillingLineType.SUB_TOTAL.code -> subtotal = line
                        BillingLineType.TOTAL_TO_CHARGE.code -> null
                        BillingLineType.DELIVERY_CHARGE.code -> null
                        BillingLineType.DISCOUNT_COUPON.code -> discount = line
                        BillingLineType.TIP.code -> null
                        BillingLineType.DELIVERY_DISCOUNT.code -> null
                        BillingLineType.TAX.code -> null
                    }
                }

                // Missing lines count as 0.0, and the coupon amount is passed as given rather than
                // subtracted from the subtotal.
                val original = subtotal?.amount ?: 0.0
                val discounted = discount?.amount ?: 0.0

                // Scheduled if only future orders are possible, or if the order isn't for ASAP
                val orderTypeState = restaurant?.toAvailability()
                // With no restaurant both checks fail, so the order is not scheduled; with
                // OpenOrders, a null orderTime counts as scheduled because it differs from Asap.
                val isScheduled = orderTypeState is OrderTypeState.FutureOrdersState.FutureOrdersOnly ||
                        (orderTypeState is OrderTypeState.OpenOrders && orderTime != OrderTime.Asap)

                // For example, a subtotal of 25.0 and a coupon of 5.0 on an ASAP open order give
                // Range(25.0, 5.0, false).
                priceRangeState = PriceRangeState.Range(original, discounted, isScheduled)
            } else {
                // Reached when nothing was counted, which includes an unavailable restaurant with
                // a non-empty cart.
                priceRangeState = PriceRangeState.Empty
            }
        }


            // The clear button shows for any non-empty search text, including whitespace, and
            // showPopularDishesTag receives popularHidden unchanged.
            return AlsaViaUiState(
                restaurantData = restaurant,
                shoppingCart = shoppingCart,
                menu = menuItems,
                isClearButtonVisible = debouncedSearchText.isNotEmpty(),
                totalShoppingCartItems = totalQuantity,
                submitState = priceRangeState,
                restaurantShoppingCart = shoppingCartRepository.cartSettings,
                showPopularDishesTag = popularHidden
            )
        }
    }
