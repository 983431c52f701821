/*
 * Supplies the body of an animated-visibility block: each invocation reads the current address,
 * restaurant list and selected cuisines from shared states and passes them, with the location
 * helper, to RestaurantList. The callbacks handed to that list write back into the same shared
 * states: closing sets the visibility flag to false, and selecting stores the chosen item.
 */
package app.restaurants.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.alvora.tbapp.features.location.models.user.UserAddress
import app.restaurants.dinein2.DineInViewModelBase
import app.location.helper.LocationHelper
import restaurantlist.RestaurantList

class AnimatedVisibilityContent(
    private val locationHelper: LocationHelper,
    private val viewModel: DineInViewModelBase,
    private val userAddress: MutableState<UserAddress?>,
    private val restaurants: MutableState<List<*>>,
    private val selectedCuisines: MutableState<List<*>>,
    private val isVisible: MutableState<Boolean>,
    private val selectedItem: MutableState<Any?>
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        val value = userAddress.value
        val value2 = restaurants.value
        val value3 = selectedCuisines.value
        // Keyed on the view model, so a new click handler is built only when a different view
        // model instance is passed in.
        val onRestaurantClick = remember(
            viewModel
        ) { RestaurantClickHandler(viewModel) }
        val onClose = remember { { isVisible.value = false } }
        val onItemSelected = remember { { item: Any? -> selectedItem.value = item } }
        RestaurantList(
            null,
            value,
            value2,
            value3,
            locationHelper,
            false,
            onRestaurantClick,
            onClose,
            onItemSelected
        )
    }
}
