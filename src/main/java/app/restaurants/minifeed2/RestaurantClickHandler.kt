/*
 * Turns a click on a restaurant into a coroutine that runs OnRestaurantClickedJob with the feed's
 * order type view tag.
 */
package app.restaurants.minifeed2

import androidx.lifecycle.viewModelScope
import app.restaurants.minifeed.OnRestaurantClickedJob
import app.restaurants.minifeed.RestaurantListMiniFeedViewModel
import com.alvora.tbapp.features.restaurants.minifeed.models.MiniFeedParams
import com.alvora.tbapp.features.restaurants.models.restaurant.Restaurant
import kotlinx.coroutines.launch

/**
 * Handles click events on restaurant cards.
 */
class RestaurantClickHandler(
    private val viewModel: RestaurantListMiniFeedViewModel,
    private val miniFeedParams: MiniFeedParams?
) : Function1<Restaurant, Unit> {
    override fun invoke(restaurant: Restaurant) {
        val tag = miniFeedParams?.orderTypeViewTag
        // Launching in viewModelScope ties the job to the view model's lifetime rather than to the
        // composable that called invoke. A null miniFeedParams yields a null tag.
        viewModel.viewModelScope.launch { OnRestaurantClickedJob(viewModel, restaurant, tag).run() }
    }
}
