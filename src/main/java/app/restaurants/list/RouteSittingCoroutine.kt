package app.restaurants.list

import androidx.compose.runtime.MutableState
import app.restaurantlist.ui.RestaurantListUiState
import com.alvora.tbapp.features.restaurants.models.SelectedRoute

// When the sitting route is selected, clears the first flag and sets the second.
internal class RouteSittingCoroutine(
    private val uiState: RestaurantListUiState,
    private val restaurantListVisible: MutableState<Boolean>,
    private val sittingVisible: MutableState<Boolean>
) {

    fun run() {
        // Any other route leaves both flags untouched, so this never shows the list again once it
        // is hidden.
        if (uiState.selectedRoute == SelectedRoute.SITTING) {
            restaurantListVisible.value = false
            sittingVisible.value = true
        }
    }
}
