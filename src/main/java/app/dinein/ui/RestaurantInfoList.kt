/*
 * Builds the lazy list content for the restaurant info screen. The rows come in a fixed order:
 * name, header, menu item pager, details, address, about text and features. The pager and about
 * rows are added only when their state holds content. The remaining rows are always added and
 * handle null data themselves.
 */
package app.dinein.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.restaurants.dinein.DineInViewModelBase
import com.alvora.tbapp.features.restaurants.menu.about.models.RestaurantAbout
import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData

/**
 * Its invoke can be passed directly as the content lambda of a lazy list.
 */
class RestaurantInfoList(
    private val spacing: Float,
    private val restaurantState: MutableState<RestaurantData?>,
    private val photoState: MutableState<Any?>,
    private val menuItemsState: MutableState<List<Any>?>,
    private val itemsWidth: Float,
    private val maxHeight: Float,
    private val offset: Float,
    private val callbacks: DineInViewModelBase,
    private val selectionState: MutableIntState,
    private val featuresState: MutableState<Any?>,
    private val aboutState: MutableState<RestaurantAbout?>
) : Function1<LazyListScope, Unit> {

    override fun invoke(scope: LazyListScope) {
        scope.item {
            RestaurantNameItem(spacing, restaurantState)
        }
        scope.item {
            RestaurantHeaderItem2(restaurantState, photoState)
        }
        // States are read when the content is built, so they decide which rows exist.
        val value = menuItemsState.value
        // The items row is only shown when there is at least one item
        if (value != null && value.isNotEmpty()) {
            scope.item {
                // Arguments are positional: itemsWidth, maxHeight and offset fill ItemsListItem's
                // spacing, itemsWidth and maxHeight slots, and featuresState becomes its
                // rootState.
                ItemsListItem(value, itemsWidth, maxHeight, offset, callbacks, selectionState, featuresState)
            }
        }
        scope.item {
            RestaurantDetailsItem(callbacks, restaurantState)
        }
        scope.item {
            AddressItem(restaurantState, callbacks)
        }
        if (aboutState.value != null) {
            val value1 = aboutState.value
            if (value1 != null) {
                val aboutText = value1.aboutText
                // An empty string adds no row, but text made only of spaces does.
                if (aboutText != null && aboutText.length > 0) {
                    scope.item {
                        AboutItem(aboutState)
                    }
                }
            }
        }
        // Always added, even when aboutState is null.
        scope.item {
            FeaturesItem(aboutState)
        }
    }
}
