/*
 * Composes one carousel entry. It picks the restaurant at itemIndex, derives display flags from
 * carouselItem and highlightState, and passes them with a remembered click callback to
 * RestaurantCardListItemUi. The changed bits for scope and itemIndex are filled in first. Those
 * bits then decide both whether to skip and whether the cached CarouselRestaurantClick must be
 * rebuilt.
 */
package app.restaurants.ui

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.compose.components.RestaurantCardListItemUi
import app.restaurants.dinein2.DineInViewModelBase
import com.alvora.tbapp.features.restaurants.list.models.CarouselItem
import com.alvora.tbapp.features.restaurants.models.restaurant.Restaurant

class CarouselRestaurantItem(
    val restaurants: List<Restaurant>,
    val carouselItem: CarouselItem,
    val context: Context,
    val handler: DineInViewModelBase,
    val index: Int,
    val highlightState: MutableState<Boolean>
    ) : Function4<androidx.compose.foundation.lazy.LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        scope: androidx.compose.foundation.lazy.LazyItemScope,
        itemIndex: Int,
        composer: Composer,
        changed: Int,
    ) {

        var flags = changed

        // When the bits in 6 are clear, the caller has not said whether scope changed, so the
        // composer is asked: 4 means changed and 2 means same. The 0x30 bits do the same for
        // itemIndex, using 0x20 and 0x10.
        if (changed.and(6) == 0) {
            flags = (if (composer.changed(scope)) 4 else 2).or(changed)
        }

        if (changed and 0x30 == 0) {
            flags = flags.or(if (composer.changed(itemIndex)) 0x20 else 0x10)
        }

        if (composer.shouldExecute(flags.and(0x93) != 0x92, flags and 1)) {

            // Throws IndexOutOfBoundsException when itemIndex lies outside restaurants.
            val restaurant = restaurants[itemIndex]

            composer.startReplaceGroup(-2040512933)

            val carouselItem = this.carouselItem
            val isHighlight = carouselItem.highlightInfo != null
            val orderType = carouselItem.orderTypeViewTag
            // The state's value is read during composition, so this item recomposes whenever
            // highlightState changes.
            val isFavorite = highlightState.value
            val dispatcher = handler
            val index = this.index

            val invalid = composer.changedInstance(dispatcher) or
                composer.changedInstance(carouselItem) or
                composer.changed(index) or
                ((((flags and 0x70) xor 0x30) > 32 && composer.changed(itemIndex)) || (flags and 0x30) == 32)

            var onClick = composer.rememberedValue()
            if (invalid || onClick === Composer.Empty) {
                onClick = CarouselRestaurantClick(dispatcher, carouselItem, index, itemIndex)
                composer.updateRememberedValue(onClick)
            }

            @Suppress("UNCHECKED_CAST")
            RestaurantCardListItemUi(
                restaurant,
                true,
                isHighlight,
                orderType,
                context,
                androidx.compose.ui.Modifier,
                false,
                true,
                false,
                false,
                isFavorite,
                onClick as (Restaurant) -> Unit,
                composer,
                918749232, 0, 64,
            )

            composer.endReplaceGroup()

        } else {
            composer.skipToGroupEnd()
        }
    }
}
