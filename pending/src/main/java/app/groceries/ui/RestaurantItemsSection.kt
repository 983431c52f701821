/*
 * Stacks a 5 dp gap and the restaurant details header. When items is non-empty, it then adds a
 * horizontal pager with one CarouselPage per entry, framed by 20 dp and 8 dp spacers. Because the
 * header flag and the pager both depend on whether items is empty, exactly one of the two states
 * is shown. The pager's end padding is recomputed from its current page on each recomposition.
 */
package app.groceries.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import restaurant.menu.compose.RestaurantComposables
import com.alvora.tbapp.features.dish.models.Dish
import com.alvora.tbapp.features.orderoptions.models.OrderTime
import com.alvora.tbapp.features.restaurants.menu.models.CategoryMenuItem
import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData
import delivery.rules.DeliveryRuleBase
import java.text.DecimalFormat

/**
 * Renders the restaurant details header, followed by a horizontal pager
 * of [items] when there are any.
 */
@Composable
fun RestaurantItemsSection(
    restaurant: RestaurantData?,
    showPrices: Boolean,
    orderOptions: DeliveryRuleBase,
    orderTime: OrderTime?,
    integerFormat: DecimalFormat,
    priceFormat: DecimalFormat,
    showOrderTimes: Boolean,
    items: List<CategoryMenuItem>,
    onOrderClick: () -> Unit,
    onBannerClick: () -> Unit,
    carouselMinAlpha: Dp,
    carouselMaxAlpha: Dp,
    carouselSelectionOffset: Dp,
    onItemClick: (Dish) -> Unit,
    onCouponClick: (CategoryMenuItem) -> Unit
) {
    Spacer(modifier = Modifier.height(5.dp))

    // Restaurant details header
    val isHeaderVisible = items.isEmpty()
    // isHeaderVisible is true exactly when the pager below is not drawn.
    RestaurantComposables.RestaurantDetailsHeader(
        restaurant,
        showPrices,
        orderOptions,
        orderTime,
        integerFormat,
        priceFormat,
        showOrderTimes,
        isHeaderVisible,
        onOrderClick,
        onBannerClick,
    )

    // Pager of the items, shown only when there are any
    if (items.isNotEmpty()) {
        // The page count is given as a lambda over items.size rather than a fixed number.
        val pagerState = rememberPagerState(pageCount = { items.size })
        Spacer(modifier = Modifier.height(20.dp))
        val pagerModifier = Modifier.fillMaxWidth()
        // Leaves room to peek at the next page unless the last page is current
        val endPadding = if (items.size > 1 && pagerState.currentPage < items.size - 1) {
            // With 3 items, pages 0 and 1 get this difference as end padding and page 2 gets 16
            // dp. A single item always gets 16 dp.
            carouselMaxAlpha - carouselSelectionOffset
        } else {
            16.dp
        }

        // Every page starts carouselMinAlpha from the left edge, with 8 dp between pages.
        HorizontalPager(
            state = pagerState,
            modifier = pagerModifier,
            contentPadding = PaddingValues(start = carouselMinAlpha, end = endPadding),
            pageSpacing = 8.dp,
        ) { page ->
            CarouselPage(page, items, onItemClick, onCouponClick)
        }

        Spacer(modifier = Modifier.height(8.dp))
    }
}
