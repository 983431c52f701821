/*
 * Hands OrderHistoryItem a non-null click handler built from a nullable callback; with a null
 * callback, clicks do nothing.
 */
package restaurant.menu.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.alvora.tbapp.features.restaurants.menu.models.RestaurantOrderHistoryOrder

@Composable
internal fun OrderHistoryItemContent(
    order: RestaurantOrderHistoryOrder,
    onOrderClicked: ((RestaurantOrderHistoryOrder) -> Unit)?
) {
    // Keyed on the callback, so the forwarder is rebuilt only when the callback changes and is
    // otherwise reused across recompositions.
    val onClick = remember(onOrderClicked) { OrderClickForwarder(onOrderClicked) }
    OrderHistoryItem(order, onClick)
}
