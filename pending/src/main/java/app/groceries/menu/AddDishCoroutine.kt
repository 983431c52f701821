/*
 * Wraps one suspending addDish call on the order repository's restaurant repository.
 */
package app.groceries.menu

internal class AddDishCoroutine(
    private val viewModel: RestaurantMenuViewModel
) {
    suspend fun execute() {
        viewModel.orderRepository.restaurantRepository.addDish(null, 0)
    }
}
