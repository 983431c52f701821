/*
 * Shows the restaurant details block with order and details callbacks, then a divider padded 20 dp
 * from above. The data may be null and is passed through as is.
 */
package app.dinein.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.restaurants.dinein.DineInViewModelBase
import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData
import app.groceries.ui.ColorTokens

@Composable
fun LazyItemScope.RestaurantDetailsItem(
    callbacks: DineInViewModelBase,
    restaurantState: MutableState<RestaurantData?>
) {
    val value = restaurantState.value
    // The order callback forwards both of its arguments unchanged to onOrderFromRestaurantClicked.
    RestaurantDetails(
        value,
        { first, second -> callbacks.onOrderFromRestaurantClicked(first, second) },
        { callbacks.onRestaurantDetailsClicked() }
    )
    // The 20 dp top padding separates the divider from the details.
    ColorTokens.divider.let { color ->
        HorizontalDivider(modifier = Modifier.padding(top = 20.dp), thickness = 1.dp, color = color)
    }
}
