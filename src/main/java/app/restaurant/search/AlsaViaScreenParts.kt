/*
 * Builds the two compose parts of the menu search screen, the results list and the cart bar, from
 * MutableState holders that the hosting screen owns and fills. The only write to those holders
 * here is the error dialog's, which sets isError back to null on both of its dismiss callbacks.
 * Taps on dishes and on the bar go to the AlsaViaViewModelBase presenter.
 */
package app.restaurant.search

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableDoubleState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.alsavia.viewmodel.AlsaViaViewModelBase
import app.shoppingcart.RestaurantShoppingCart
import com.alvora.tbapp.R
import com.alvora.tbapp.features.order.models.ErrorType
import com.alvora.tbapp.features.restaurants.menu.models.CategoryMenuItem
import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData
import com.alvora.tbapp.features.shoppingcart.models.data.ShoppingCart
import restaurant.menu.compose.RestaurantError
import restaurant.menu.compose.showValidationDialog
import java.text.DecimalFormat

/**
 * The menu search screen's results under the search bar (AlsaViaFragmentUi): each matching category with its dishes,
 * a dish opening through the view model; an empty note when nothing matches; the restaurant's error dialog when set.
 */
@Composable
fun RestaurantMenuContent(
    scaffoldScope: PaddingValues, context: Context, isError: MutableState<RestaurantError?>, lazyGridState: LazyGridState,
    lazyListState: LazyListState, restaurantState: MutableState<RestaurantData?>, categoryItems: MutableState<List<CategoryMenuItem>>,
    shoppingCartState: MutableState<ShoppingCart?>, restaurantShoppingCartState: MutableState<RestaurantShoppingCart?>,
    showPopularDishesTag: MutableState<Boolean>, errorTypeState: MutableState<ErrorType?>, drataNiaErrorTypeState: MutableState<ErrorType?>,
    isEmptyState: MutableState<Boolean>, searchTextState: MutableState<TextFieldValue>, presenter: AlsaViaViewModelBase,
) {
    // The scaffold's padding becomes content padding, so the first and last rows clear the bars
    // but still scroll under them.
    LazyColumn(state = lazyListState, contentPadding = scaffoldScope) {
        // The empty note is added above the categories rather than replacing them, so it shows
        // together with whatever categoryItems still holds.
        if (isEmptyState.value) item {
            Text(stringResource(R.string.page_search_empty_state_title), Modifier.padding(16.dp))
        }
        // Reading categoryItems.value here subscribes the list, so a new category list rebuilds
        // the rows.
        categoryItems.value.forEach { category ->
            category.name?.let { name -> item { Text(name, Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp)) } }
            // A category with a null name still lists its dishes, just without a header row.
            items(category.dataList) { dish ->
                Row(Modifier.fillMaxWidth().clickable { presenter.onDishClick(dish) }.padding(horizontal = 16.dp, vertical = 8.dp)) {
                    Text(dish.dishName, Modifier.weight(1f))
                    // Only dishes with a positive quantity carry a count: a quantity of 2 shows
                    // "x2", and 0 shows nothing.
                    if (dish.quantity > 0) Text("x${dish.quantity}", Modifier.padding(horizontal = 8.dp))
                }
            }
        }
    }
    // The dialog is placed outside the list so it appears over the results. Setting isError to
    // null removes it on the next recomposition; the first callback does nothing.
    isError.value?.let { error ->
        showValidationDialog(error, {}, { isError.value = null }, { isError.value = null })
    }
}

/**
 * The menu search screen's bottom bar (AlsaViaFragmentUi): while the cart holds dishes, their count and the cart's
 * sum (a spinner while the sum is reloaded); a tap opens the cart through the view model.
 */
@Composable
fun CartSubmissionBar(
    presenter: AlsaViaViewModelBase, visibleState: MutableState<Boolean>, isLoadingState: MutableState<Boolean>,
    couponDiscountState: MutableDoubleState, subtotalState: MutableDoubleState, cartCountState: MutableIntState,
    isClearButtonState: MutableState<Boolean>, priceFormat: DecimalFormat,
) {
    // Returning early draws nothing, so hiding the bar needs only visibleState.
    if (!visibleState.value) return
    // The whole row is one click target because clickable comes before the padding.
    Row(Modifier.fillMaxWidth().clickable { presenter.onClearSearch() }.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(cartCountState.intValue.toString())
        Spacer(Modifier.size(12.dp))
        Text(stringResource(R.string.page_shopping_cart_title), Modifier.weight(1f))
        // While the sum reloads, the spinner takes the price's place; otherwise the subtotal is
        // formatted with the screen's priceFormat.
        if (isLoadingState.value) CircularProgressIndicator(Modifier.size(20.dp))
        else Text(priceFormat.format(subtotalState.doubleValue))
    }
}
