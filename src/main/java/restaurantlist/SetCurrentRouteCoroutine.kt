package restaurantlist

import com.alvora.tbapp.features.restaurants.models.SelectedRoute

class SetCurrentRouteCoroutine(private val viewModel: RestaurantListViewModel, private val route: SelectedRoute) {

    suspend fun run() {
        // The route is stored first; a guest (no user) is passed on as null.
        viewModel.listRepository.run(route)
        viewModel.preferenceStore.onUserChanged(viewModel.userRepository.getUser())

    }
}
