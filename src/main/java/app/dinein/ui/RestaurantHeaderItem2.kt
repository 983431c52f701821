/*
 * Draws the restaurant info header under a 4 dp gap. Its click sets the photo state to true.
 */
package app.dinein.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData

@Composable
fun LazyItemScope.RestaurantHeaderItem2(
    restaurantState: MutableState<RestaurantData?>,
    photoState: MutableState<Any?>
) {
    Spacer(Modifier.height(4.dp))
    val data = restaurantState.value
    // The lambda is remembered without keys, so it keeps writing to the photo state captured on
    // the first composition.
    val onClick = remember { { photoState.value = true } }
    showRestaurantInfo(data, onClick)
}
