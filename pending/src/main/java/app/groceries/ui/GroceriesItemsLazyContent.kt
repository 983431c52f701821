/*
 * Fills a LazyListScope with the groceries menu when invoked, and takes every value and callback
 * it needs as constructor fields. A header item and the restaurant items section always come
 * first. When showBanner and showOrderTimes are both true, only a selection item follows.
 * Otherwise a sticky category header is pinned, and the rows that follow depend on the
 * restaurant's business type. ORDER shows only ORDER-typed entries plus a footer. SHOPPING and
 * SEARCH show every entry under a store header.
 */
package app.groceries.ui

import android.content.Context
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp
import app.restaurant.dish.DishActions
import app.restaurant.menu.state.DishChoiceSelectionHolder
import app.groceries.menu.RestaurantMenuActions
import com.alvora.tbapp.features.dish.models.Dish
import com.alvora.tbapp.features.orderoptions.models.OrderTime
import com.alvora.tbapp.features.restaurants.menu.models.BusinessType
import com.alvora.tbapp.features.restaurants.menu.models.CategoryMenuItem
import com.alvora.tbapp.features.restaurants.menu.models.CategoryType
import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData
import delivery.rules.DeliveryRuleBase
import kotlinx.coroutines.CoroutineScope
import java.text.DecimalFormat

class GroceriesItemsLazyContent(
    val showBanner: Boolean,
    val showOrderTimes: Boolean,
    val restaurant: RestaurantData?,
    val items: List<CategoryMenuItem>,
    val headerHeight: Float,
    val isLoading: Boolean,
    val orderOptions: DeliveryRuleBase,
    val orderTime: OrderTime?,
    val integerFormat: DecimalFormat,
    val priceFormat: DecimalFormat,
    val showPrices: Boolean,
    val categories: List<CategoryMenuItem>,
    val onBannerClick: () -> Unit,
    val onOrderClick: () -> Unit,
    val headerOffset: Dp,
    val headerScale: Dp,
    val headerAlpha: Dp,
    val onItemClick: (Dish) -> Unit,
    val onCategoryClick: (CategoryMenuItem) -> Unit,
    val selectionHolder: DishChoiceSelectionHolder,
    val onSearchClick: () -> Unit,
    val headerState: State<*>,
    val context: Context,
    val listState: LazyListState,
    val scope: CoroutineScope,
    val onAction: RestaurantMenuActions,
    val onMenuClick: DishActions,
    val onCouponClick: (Dish) -> Unit,
    val onDishClick: (Dish) -> Unit,
    val onShowAllClick: (CategoryMenuItem) -> Unit,
    val isEnabled: Boolean
) : (LazyListScope) -> Unit {
    @OptIn(ExperimentalFoundationApi::class)
    override fun invoke(lazyListScope: LazyListScope) {
        val heightPx = headerHeight
        // Reading restaurant into a local once gives every item lambda and the when below the same
        // value.
        val selectedRestaurant = restaurant
        lazyListScope.item { RestaurantHeaderItem2(heightPx, selectedRestaurant) }

        lazyListScope.item {
            RestaurantItemsSection(
                selectedRestaurant, isLoading, orderOptions, orderTime,
                integerFormat, priceFormat, showPrices, categories,
                onBannerClick, onOrderClick, headerOffset, headerScale, headerAlpha,
                onItemClick, onCategoryClick
            )
        }

        // With both flags set only the selection item follows the header.
        if (showBanner && showOrderTimes) {
            lazyListScope.item { GroceriesSelectionItem(selectionHolder, onSearchClick) }
            // Returning here also skips the sticky header, so neither the category bar nor any
            // dish rows are emitted in this mode.
            return
        }

        lazyListScope.stickyHeader {
            CategoriesStickyHeader(headerState, selectedRestaurant, context, items, listState, scope, onAction)
        }

        when (selectedRestaurant?.businessType) {
            BusinessType.ORDER -> {
                // For example, items holding five entries of which two have type ORDER yield two
                // rows, indexed 0 and 1 into menuItems.
                val menuItems = items.filter { it.type == CategoryType.ORDER }

                // The row count, the key function and the row content all read menuItems, so an
                // index always refers to the same filtered entry.
                lazyListScope.items(menuItems.size, key = OrderItemKey(menuItems)) { index ->
                    OrderMenuItem(index, menuItems, context, onMenuClick, listState, onCouponClick, onDishClick)
                }

                // The footer receives the full items list, not the filtered one.
                lazyListScope.item { OrderItemsFooter(items, context, onShowAllClick) }
            }

            BusinessType.SHOPPING, BusinessType.SEARCH -> {
                lazyListScope.item { StoreItemsHeader() }

                // Store layouts index the full items list with no category-type filter.
                lazyListScope.items(items.size, key = StoreItemKey(items)) { index ->
                    StoreMenuItem(index, items, context, onMenuClick, listState, onCouponClick, onDishClick, isEnabled)
                }
            }

            // With no restaurant, nothing is added after the sticky header.
            null -> Unit
        }
    }
}
