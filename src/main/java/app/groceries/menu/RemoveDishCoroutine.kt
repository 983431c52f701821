package app.groceries.menu

internal class RemoveDishCoroutine(
    private val viewModel: RestaurantMenuViewModel
) {
    suspend fun execute() {
        // Reading the first dish's id ends in a NullPointerException.
        viewModel.orderRepository.menuRepository().dishes.forEach { dish ->
            dish.dishId
            throw NullPointerException()
        }
    }
}
