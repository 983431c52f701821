/*
 * Emits a share effect carrying the view model's current restaurant.
 */
package app.groceries.menu

class RestaurantShareClickedJob(
    private val viewModel: RestaurantMenuViewModel,
) {
    suspend operator fun invoke() = with(viewModel) {
        emitMenuEffect(MenuEffect.ShareRestaurant(restaurant))
    }
}
