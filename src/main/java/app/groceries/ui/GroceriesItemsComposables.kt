/*
 * Draws the groceries catalogue as three composables that share state owned by the caller.
 * CreateHeader and CreateContent read the same menuItems and drive the same LazyListState, and
 * CreateFooter shows cart totals that the caller keeps updated. The list lays out each category as
 * one title row followed by one row per dish, and the header's tab scrolling depends on that
 * layout. User actions go to the RestaurantMenuActions view model; the composables keep only
 * UI-local state, namely the selected tab and the quantities edited on screen.
 */
package app.groceries.ui

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableDoubleState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.groceries.menu.RestaurantMenuActions
import com.alvora.tbapp.R
import com.alvora.tbapp.features.order.models.ErrorType
import com.alvora.tbapp.features.restaurants.menu.models.CategoryMenuItem
import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData
import com.alvora.tbapp.features.shoppingcart.models.data.ShoppingCart
import kotlinx.coroutines.launch
import restaurant.menu.compose.RestaurantError
import restaurant.menu.compose.showValidationDialog
import java.text.DecimalFormat

/** The catalogue's top bar: back, the store's name, info; below it one tab per category, [index] selected first. */
@Composable
fun CreateHeader(
    context: Context, listState: LazyListState, index: Int, viewModel: RestaurantMenuActions, callbacks: RestaurantCallbacks,
    restaurantData: MutableState<RestaurantData?>, menuItems: MutableState<List<CategoryMenuItem>>,
) {
    // The tab clicks need this scope because animateScrollToItem suspends and onClick is not
    // composable.
    val scope = rememberCoroutineScope()
    // remember has no key, so index seeds the selected tab once. A later index passed by the
    // caller does not reset it.
    val selected = remember { mutableIntStateOf(index) }
    // firstRowOf sums one title row plus the dish count for each earlier category. With categories
    // of 3 and 5 dishes, firstRowOf(2) = 4 + 6 = 10. The opening scroll reruns only when the menu
    // turns from empty to non-empty. It skips index 0, because the list already starts there, and
    // skips any index outside the list.
    val categories = menuItems.value
    // Each category takes its title row plus one row per dish.
    fun firstRowOf(position: Int) = categories.take(position).sumOf { it.dataList.size + 1 }
    // The catalogue opens at the category it was opened for, once the menu is there.
    LaunchedEffect(categories.isNotEmpty()) { if (index > 0 && index < categories.size) listState.scrollToItem(firstRowOf(index)) }
    Column(Modifier.fillMaxWidth()) {
        Row(Modifier.fillMaxWidth().padding(16.dp, 12.dp), verticalAlignment = Alignment.CenterVertically) {
            Icon(painterResource(R.drawable.ic_arrow_right_pie), null, Modifier.clickable { callbacks.showError() })
            Text(restaurantData.value?.name.orEmpty(), Modifier.weight(1f).padding(horizontal = 12.dp))
            Icon(painterResource(R.drawable.ic_info_circle_small), null, Modifier.clickable { viewModel.onInfoClicked() })
        }
        // This check keeps categories.size - 1 at zero or above; coerceIn would throw for an empty
        // list.
        if (categories.isNotEmpty()) {
            // coerceIn only clamps the value shown by the tab row when the menu shrinks below the
            // stored selection; selected itself stays unchanged.
            ScrollableTabRow(selectedTabIndex = selected.intValue.coerceIn(0, categories.size - 1), edgePadding = 16.dp) {
                // A tab click updates the local selection, notifies the view model, and then
                // animates the list to that category's title row.
                categories.forEachIndexed { position, category ->
                    Tab(selected = position == selected.intValue, onClick = {
                        selected.intValue = position
                        viewModel.onCategoryClicked(category)
                        scope.launch { listState.animateScrollToItem(firstRowOf(position)) }
                    }, text = { Text(category.name.orEmpty()) })
                }
            }
        }
    }
}

/** The submit bar: the cart's quantity and amount (less the discount); clicking submits the order. */
@Composable
fun CreateFooter(
    priceFormat: DecimalFormat, viewModel: RestaurantMenuActions, isBottomBarVisible: MutableState<Boolean>, submitDiscount: MutableDoubleState,
    submitAmount: MutableDoubleState, totalShoppingCartQuantity: MutableIntState, isSubmitLoading: MutableState<Boolean>, showButtonLoader: MutableState<Boolean>,
) {
    // When hidden, the bar composes nothing at all.
    if (!isBottomBarVisible.value) return
    // The click is blocked only while isSubmitLoading is true. showButtonLoader shows the spinner
    // but leaves the button enabled.
    Button(onClick = { viewModel.onSubmitClicked() }, enabled = !isSubmitLoading.value, modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        if (isSubmitLoading.value || showButtonLoader.value) CircularProgressIndicator(Modifier.padding(end = 8.dp))
        // The label shows the quantity, the submission text and the amount less the discount. With
        // an amount of 120.0 and a discount of 20.0, priceFormat receives 100.0.
        Text(totalShoppingCartQuantity.intValue.toString() + "  " + stringResource(R.string.page_shopping_cart_submission_text_new) + "  " +
            priceFormat.format(submitAmount.doubleValue - submitDiscount.doubleValue))
    }
}

/** The categories with their dishes; a dish opens the dish screen, its -/+ change its quantity in the cart. Restaurant errors show as the menu's validation dialog. */
@Composable
fun CreateContent(
    innerPadding: PaddingValues, listState: LazyListState, context: Context, viewModel: RestaurantMenuActions,
    menuItems: MutableState<List<CategoryMenuItem>>, shoppingCart: MutableState<ShoppingCart?>, restaurantError: MutableState<RestaurantError?>,
    unknownErrorType: MutableState<ErrorType?>, errorType: MutableState<ErrorType?>,
) {
    // Cart lines are summed per dishId. Two lines for dish 7 with quantities 1 and 2 give 3. A
    // null cart yields an empty map, so every dish shows 0.
    val quantities = shoppingCart.value?.dishes.orEmpty().groupBy { it.dishId }.mapValues { entry -> entry.value.sumOf { it.quantity } }
    // Quantities changed on this screen (the view model keeps them until the order is submitted).
    val edited = remember { mutableStateMapOf<Int, Int>() }
    LazyColumn(state = listState, contentPadding = innerPadding) {
        // Rows carry no keys, so they are identified by position and follow the same
        // title-then-dishes order that firstRowOf counts.
        menuItems.value.forEach { category ->
            item { Text(category.name.orEmpty(), Modifier.padding(16.dp, 12.dp)) }
            items(category.dataList) { dish ->
                val quantity = edited[dish.dishId] ?: quantities[dish.dishId] ?: 0
                Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.SpaceBetween) {
                    Text(dish.dishName, Modifier.weight(1f).clickable { viewModel.openDish(dish) })
                    Text(dish.dishPrice.toString())
                    // The button is disabled at 0, so a tap never records a negative quantity.
                    // Each tap records the new count locally, then calls removeDish, then calls
                    // editDish with the lowered quantity, in that order.
                    TextButton(onClick = { edited[dish.dishId] = quantity - 1; viewModel.removeDish(dish); viewModel.editDish(dish.copy(quantity = quantity - 1)) }, enabled = quantity > 0) { Text("-") }
                    Text(quantity.toString())
                    // There is no upper limit here; each tap adds one and calls addDish and then
                    // editDish with the raised quantity.
                    TextButton(onClick = { edited[dish.dishId] = quantity + 1; viewModel.addDish(dish); viewModel.editDish(dish.copy(quantity = quantity + 1)) }) { Text("+") }
                }
            }
        }
    }
    // The dialog stays up while restaurantError is non-null. Each of its callbacks clears the
    // error, which dismisses it.
    restaurantError.value?.let { error ->
        showValidationDialog(error, { restaurantError.value = null }, { restaurantError.value = null }) {
            restaurantError.value = null
            // Only the last callback, and only for an age restriction, goes on to tell the view
            // model that the user confirmed their age.
            if (it is RestaurantError.AgeRestriction) viewModel.onAgePermittedClicked()
        }
    }
}
