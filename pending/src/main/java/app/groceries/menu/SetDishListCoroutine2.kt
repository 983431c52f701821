/*
 * Sets the menu repository's dishes to null, then calls updateUser on the order repository's user
 * provider.
 */
package app.groceries.menu

internal class SetDishListCoroutine2(
    private val viewModel: RestaurantMenuViewModel
) {
    suspend fun execute() {
        val restaurantRepository = viewModel.orderRepository.menuRepository()
        restaurantRepository.dishes = null
        viewModel.orderRepository.userProvider.updateUser(null)
    }
}
