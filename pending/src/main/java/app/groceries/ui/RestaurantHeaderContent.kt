/*
 * Draws the restaurant menu header: a top row with a back icon, a search bar and an info icon, and
 * below it the ShopMenu category strip. Taps leave this composable: back goes to callbacks, while
 * search, info and category selection go to viewModel. Both restaurantState and categoriesState
 * are read during composition, so the hint, business type and menu list follow whatever those
 * states currently hold.
 */
package app.groceries.ui

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.alvora.tbapp.R
import com.alvora.tbapp.features.restaurants.menu.models.BusinessType
import com.alvora.tbapp.features.restaurants.menu.models.CategoryMenuItem
import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData
import ralvolor.noRippleClickable
import menucomponents.ShopMenu
import app.groceries.menu.RestaurantMenuActions
import app.search.ui2.SearchBar

@Composable
fun RestaurantHeaderContent(
    context: Context,
    gridState: LazyGridState,
    restaurantId: Int,
    viewModel: RestaurantMenuActions,
    callbacks: RestaurantCallbacks,
    restaurantState: MutableState<RestaurantData?>,
    categoriesState: MutableState<List<CategoryMenuItem>>,
) {
    Column {
        // The search bar's weight(1f) gives it all the width left over after the two icons. While
        // restaurantState is null, the hint still shows the label followed by an empty name, " | "
        // and an empty city.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .padding(vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_arrow_right_pie),
                contentDescription = null,
                modifier = Modifier.noRippleClickable { callbacks.onBackClick() },
            )
            // Hint: search label followed by "<restaurant name> | <city>".
            SearchBar(
                Modifier
                    .weight(1f)
                    .padding(horizontal = 12.dp),
                1f,
                stringResource(R.string.page_restaurant_search_bar) +
                    restaurantState.value?.name.orEmpty() + " | " + restaurantState.value?.cityName.orEmpty(),
                { viewModel.searchDishInRestaurant() },
            )
            // The info icon is fixed at 20dp, and tapping it calls viewModel.openInfoSheet.
            Image(
                painter = painterResource(R.drawable.ic_info_circle_small),
                contentDescription = null,
                modifier = Modifier
                    .size(20.dp)
                    .noRippleClickable { viewModel.openInfoSheet() },
            )
        }
        // Before restaurant data is present, businessType falls back to GROCERY_STORE. The
        // category callback receives the clicked item along with the full current category list,
        // read at click time.
        ShopMenu(
            context = context,
            menuList = categoriesState.value,
            gridState = gridState,
            restaurantId = restaurantId,
            businessType = restaurantState.value?.businessType ?: BusinessType.GROCERY_STORE,
            onCategoryClicked = { viewModel.onCategoryClicked(it, categoriesState.value) },
        )
    }
}
