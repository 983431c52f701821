/*
 * Handles dismissal of an active order by passing its id to the view model's filterController.
 */
package restaurantlist

class OnDismissActiveOrderCoroutine(private val viewModel: RestaurantListViewModel, private val orderId: Int) {

    suspend operator fun invoke() {
        viewModel.apply {
            filterController(orderId)
        }
    }
}
