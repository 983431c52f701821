/*
 * Fills one carousel's lazy row by capping its restaurant list, then adding an indexed item per
 * restaurant with keys from CarouselRestaurantKeyFactory. Each item is built as a
 * CarouselRestaurantItemContent, given the state, context and callbacks, and invoked with the item
 * scope and index.
 */
package app.restaurants.list

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import com.alvora.tbapp.features.restaurants.list.models.CarouselItem
import com.alvora.tbapp.features.restaurants.models.restaurant.Restaurant
import app.restaurantlist.ui.RestaurantListUiState

/**
 * Fills one carousel's horizontal row. Each item reports clicks through onRestaurantAction, with
 * detailsPlacement as its carousel position.
 */
class CarouselLazyRowContent(
    private val carousel: CarouselItem,
    private val state: RestaurantListUiState,
    private val context: Context,
    private val eventPosition: Boolean,
    private val onRestaurantAction: (Restaurant, String, Int, Int, Int, String?) -> Unit,
    private val detailsPlacement: Int,
) : Function1<LazyListScope, Unit> {

    /**
     * The capped list is built once, and both itemsIndexed and every item content receive it. A
     * carousel with 5 restaurants gets all 5, and an empty one adds no items.
     */
    override fun invoke(p1: LazyListScope) {
        // A carousel row shows at most 12 restaurants
        val restaurants = carousel.restaurantList.take(12)

        // The item lambda ignores the restaurant itemsIndexed passes. It forwards only the index,
        // alongside the same capped list.
        p1.itemsIndexed(
            items = restaurants,
            key = CarouselRestaurantKeyFactory(carousel),
        ) { index, _ ->
            CarouselRestaurantItemContent(
                restaurants = restaurants,
                item = carousel,
                uiState = state,
                context = context,
                showCardExtras = eventPosition,
                callback = onRestaurantAction,
                carouselIndex = detailsPlacement,
            )(this, index)
        }
    }
}
