/*
 * Binds the fragment to RestaurantListRoute.
 */
package app.restaurants.list

import androidx.compose.runtime.Composable
import restaurantlist.RestaurantListViewModel
import com.alvora.tbapp.features.restaurants.list.RestaurantListFragment

@Composable
fun RestaurantListScreenContent(
    fragment: RestaurantListFragment,
) {
            // The view model cast throws for anything but RestaurantListViewModel, and
            // activityNavigator serves as locationHelper.
            RestaurantListRoute(
                viewModel = fragment.viewModel as RestaurantListViewModel,
                locationHelper = fragment.activityNavigator,
            )
}
