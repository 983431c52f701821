/*
 * Builds the two Compose parts of the restaurant page's collapsing-toolbar scaffold.
 * RestaurantToolbar draws the cover and an action row inside the toolbar scope, and
 * RestaurantMenuContent draws the scrolling list under it. Neither remembers state; every tap goes
 * out through the caller's lambdas, and the caller owns the list and scaffold states. The list
 * order is fixed: restaurant header, error row, loader, discounts, then categories. A grocery
 * store shows only category titles. PartialBottomSheetState groups the partial-reorder sheet's
 * values for whoever holds them.
 */
package app.groceries.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ordertype.OrderTypeInfo
import app.restaurant.menu.Item
import app.shoppingcart.RestaurantShoppingCart
import com.alvora.tbapp.R
import com.alvora.tbapp.features.orderhistory.models.general.OrderHistoryDetails
import com.alvora.tbapp.features.orderoptions.models.OrderTime
import com.alvora.tbapp.features.reorder.models.ReorderResponse
import com.alvora.tbapp.features.restaurants.menu.models.BusinessType
import com.alvora.tbapp.features.restaurants.menu.models.CategoryMenuItem
import com.alvora.tbapp.features.restaurants.models.restaurant.DiscountInfo
import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData
import delivery.rules.DeliveryRuleBase
import kotlinx.coroutines.CoroutineScope
import me.onebone.toolbar.CollapsingToolbarScaffoldState
import me.onebone.toolbar.CollapsingToolbarScope
import restaurant.menu.compose.RestaurantCover
import restaurant.menu.compose.restaurantPage
import delivery.rules.DeliveryRuleUtils
import java.text.DecimalFormat

/** The partial-reorder sheet of the restaurant page: shown when asked and the order's details are known. */
data class PartialBottomSheetState(
    val showPartialReorderBottomSheet: Boolean = false,
    val orderHistoryDetails: OrderHistoryDetails? = null,
    val reorderResponse: ReorderResponse? = null,
)

/** The colour of the restaurant page's loaders. */
val ProgressIndicatorColor: Color = ColorTokens.Primary

/** The restaurant page's collapsing toolbar: the cover, and over it back, the name, search, share and info. */
@Composable
fun CollapsingToolbarScope.RestaurantToolbar(
    restaurant: RestaurantData?, coverImageUrl: String, logoUrl: String?, orderTypeInfo: OrderTypeInfo?, isDelivery: Boolean,
    context: Context, scaffoldState: CollapsingToolbarScaffoldState, isRestaurantOpen: Boolean, isShareEnabled: Boolean,
    toolbarColor: Color, progress: Float, onSearchClicked: () -> Unit, onShareClicked: () -> Unit, onInfoClicked: () -> Unit,
    onBackClicked: () -> Unit,
) {
    RestaurantCover(restaurant, coverImageUrl, logoUrl, isRestaurantOpen, false, context, this, scaffoldState, false, isDelivery)
    Row(Modifier.fillMaxWidth().background(toolbarColor).padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
        // Each toolbar action only calls its lambda; navigation, search and info are handled by
        // the caller.
        Icon(painterResource(R.drawable.ic_arrow_back), null, Modifier.size(24.dp).clickable { onBackClicked() })
        Text(restaurant?.name.orEmpty(), Modifier.weight(1f).padding(horizontal = 12.dp))
        Icon(painterResource(R.drawable.ic_search_glass), null, Modifier.size(24.dp).clickable { onSearchClicked() })
        // Only the share action depends on a flag; back, search and info are always shown.
        if (isShareEnabled) Text(stringResource(R.string.page_restaurant_toolbar_menu_share), Modifier.padding(start = 12.dp).clickable { onShareClicked() })
        Icon(painterResource(R.drawable.ic_info_24dp), null, Modifier.padding(start = 12.dp).size(24.dp).clickable { onInfoClicked() })
    }
}

/**
 * The restaurant page's menu under the toolbar: the loading and error states, the restaurant's discounts, then the
 * categories. A grocery store lists its categories, each opening the catalogue at that category; other businesses
 * list every category's dishes, a dish opening the dish screen.
 */
@Composable
fun RestaurantMenuContent(
    isDelivery: Boolean, businessType: String?, isTimeSlotChanging: Boolean, isFutureOrder: Boolean, toolbarOffset: Int,
    listState: LazyListState, progress: Float, restaurant: RestaurantData?, isRestaurantOpen: Boolean, orderTypeInfo: OrderTypeInfo?,
    orderTime: OrderTime?, priceFormat: DecimalFormat, poolSumPriceFormat: DecimalFormat, isPoolOrder: Boolean,
    discountsInfo: List<DiscountInfo>, onReviewsClicked: () -> Unit, onOrderTypeClicked: () -> Unit, screenWidth: Dp, cardWidth: Dp,
    onDiscountClicked: (DiscountInfo) -> Unit, onShowCouponsInfo: (DiscountInfo) -> Unit, hasError: Boolean, onTryAgainClicked: () -> Unit,
    tabElevation: Dp, context: Context, menuItemList: List<CategoryMenuItem>, coroutineScope: CoroutineScope,
    scaffoldState: CollapsingToolbarScaffoldState, basket: RestaurantShoppingCart?, onReorderClicked: (DeliveryRuleBase?) -> Unit,
    onDishClicked: (Item) -> Unit, onCategoryClicked: (Int) -> Unit, isMenuLoading: Boolean, horizontalPadding: Dp,
) {
    // The business type is compared as a string with the grocery enum's type. A null or any other
    // value counts as not a grocery store and gets the full dish list.
    val isGroceryStore = businessType == BusinessType.GROCERY_STORE.type
    LazyColumn(state = listState) {
        // The restaurant's header: its rating with the reviews link, cuisines, delivery or pickup terms, and the order
        // type with its time (the chosen future time), whose tap opens the order-type picker.
        item {
            // Pickup uses the pickup rule. Delivery prefers the first rule whose future flag
            // matches whether orderTime is Future, and otherwise takes the first rule. For
            // example, with rules [now, future] and a Future time, the future rule is chosen; with
            // only [now], the now rule is chosen. With no restaurant or no delivery rules, the
            // rule is null.
            val rule = restaurant?.let { r ->
                if (!isDelivery) r.pickupRule
                else r.deliveryRules.firstOrNull { DeliveryRuleUtils.isFutureRule(it) == (orderTime is OrderTime.Future) } ?: r.deliveryRules.firstOrNull()
            }
            restaurantPage(restaurant, false, rule, orderTime, priceFormat, poolSumPriceFormat, isDelivery, true, onReviewsClicked, onOrderTypeClicked)
        }
        // The error row and the loader are independent items, so both can show at once.
        if (hasError) item {
            Text(stringResource(R.string.page_restaurant_menu_loading_failed_message), Modifier.padding(horizontal = horizontalPadding))
            TextButton(onClick = onTryAgainClicked) { Text(stringResource(R.string.try_again)) }
        }
        // The loader's colour is ProgressIndicatorColor, which is ColorTokens.Primary.
        if (isMenuLoading) item { Box(Modifier.fillMaxWidth().padding(24.dp), Alignment.Center) { CircularProgressIndicator(color = ProgressIndicatorColor) } }
        // Discounts come before any category, so category rows start after a number of items that
        // varies with the error, loading and discount counts.
        items(discountsInfo) { discount ->
            Text(discount.title, Modifier.fillMaxWidth().clickable { onDiscountClicked(discount) }.padding(horizontal = horizontalPadding, vertical = 8.dp))
        }
        // index is the category's position in menuItemList, not its row in this list.
        menuItemList.forEachIndexed { index, category ->
            item {
                val title = Modifier.fillMaxWidth().padding(horizontal = horizontalPadding, vertical = 12.dp)
                // For a grocery store, clickable comes before the padding, so the whole padded
                // title area responds to taps. Other business types get a title with no click
                // handler.
                Text(category.name.orEmpty(), if (isGroceryStore) Modifier.clickable { onCategoryClicked(index) }.then(title) else title)
            }
            // Dishes are listed only for non-grocery businesses; each one is wrapped in Item
            // before it is handed to onDishClicked.
            if (!isGroceryStore) items(category.dataList) { dish ->
                Row(Modifier.fillMaxWidth().clickable { onDishClicked(Item(dish)) }.padding(horizontal = horizontalPadding, vertical = 8.dp)) {
                    Text(dish.dishName, Modifier.weight(1f))
                    Spacer(Modifier.size(8.dp))
                    // The price goes through priceFormat, while the catalogue rows in
                    // GroceriesItemsComposables print dishPrice with toString.
                    Text(priceFormat.format(dish.dishPrice))
                }
            }
        }
    }
}
