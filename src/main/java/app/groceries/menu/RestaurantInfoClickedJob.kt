/*
 * Emits an effect to open info for the view model's restaurant.
 */
package app.groceries.menu

class RestaurantInfoClickedJob(
    private val viewModel: RestaurantMenuViewModel,
) {
    suspend operator fun invoke() = with(viewModel) {
        emitMenuEffect(MenuEffect.NavigateToRestaurantInfo(restaurant))
    }
}
