/*
 * Renders one restaurant card inside a carousel row. invoke takes the restaurant at the given
 * position and derives the card flags from the carousel item and the list UI state. It then hands
 * RestaurantCardListItemUi a click lambda that reports the tapped restaurant together with the
 * carousel's title, id, position and order-type tag.
 */
package app.restaurants.list

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.compose.components.RestaurantCardListItemUi
import app.compose.modifiers.clickable
import app.restaurantlist.ui.RestaurantListUiState
import com.alvora.tbapp.features.restaurants.list.models.CarouselItem
import com.alvora.tbapp.features.restaurants.models.restaurant.Restaurant

internal class CarouselRestaurantItemContent(
    private val restaurants: List<Restaurant>,
    private val item: CarouselItem,
    private val uiState: RestaurantListUiState,
    private val context: Context,
    private val showCardExtras: Boolean,
    private val callback: (Restaurant, String, Int, Int, Int, String?) -> Unit,
    private val carouselIndex: Int
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // index must lie within restaurants, otherwise this list access throws.
        val restaurant = restaurants[index]
        // A promotion is shown exactly when the carousel item has highlight info, whatever that
        // info contains.
        val hasPromotion = item.highlightInfo != null
        val orderTypeViewTag = item.orderTypeViewTag

        val itemModifier = Modifier.clickable(restaurant.id.toString())

        val showGroupBadge = uiState.showDeliveryFeeIcon
        val isSponsored = uiState.isCompanyUser

        // Keyed on callback, item, carouselIndex and index, so one lambda instance survives
        // recomposition until one of these changes. The arguments go in this order: restaurant,
        // carousel title, carousel position, carousel id, card position, order-type tag.
        val onClick = remember(callback, item, carouselIndex, index) {
            { r: Restaurant ->
                callback.invoke(
                    r,
                    item.carouselTitle,
                    carouselIndex,
                    item.carouselId,
                    index,
                    item.orderTypeViewTag
                )
            }
        }

        RestaurantCardListItemUi(
            callback = onClick,
            enabled = true,
            hasPromotion = hasPromotion,
            showGroupBadge = showGroupBadge,
            showCardExtras = showCardExtras,
            isSponsored = isSponsored,
            restaurant = restaurant,
            orderType = orderTypeViewTag,
            modifier = itemModifier,
            context = context
        )
    }
}
