/*
 * Mirrors every emission of the view model's uiState flow into four separate Compose states, so
 * the title, restaurant list, loading flag and error flag can be read independently.
 * LifecycleFlowCollector ties the collection to the given lifecycle owner.
 */
package app.restaurants.minifeed2

import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import flows.LifecycleFlowCollector
import app.restaurants.minifeed.RestaurantListMiniFeedViewModel
import com.alvora.tbapp.features.restaurants.models.restaurant.Restaurant

/**
 * Collects the view model's UI state into the given states for the lifecycle owner.
 */
fun LoadRestaurantsEffect(
    viewModel: RestaurantListMiniFeedViewModel,
    lifecycleOwner: LifecycleOwner,
    titleState: MutableState<String>,
    restaurantsState: MutableState<List<Restaurant>>,
    isLoadingState: MutableState<Boolean>,
    isErrorState: MutableState<Boolean>
) {
    // Each emission overwrites all four states, so nothing from an earlier emission is kept.
    LifecycleFlowCollector(
        lifecycleOwner = lifecycleOwner,
        flow = viewModel.uiState
    ) { state ->
        titleState.value = state.title
        restaurantsState.value = state.restaurants
        isLoadingState.value = state.isLoading
        isErrorState.value = state.isError
    }
}
