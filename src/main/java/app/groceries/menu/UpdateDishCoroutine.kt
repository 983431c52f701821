/*
 * Walks the dish list from the order repository's menu repository, which the `!!` requires to be
 * non-null.
 */
package app.groceries.menu

internal class UpdateDishCoroutine(
    private val viewModel: RestaurantMenuViewModel
) {
    suspend operator fun invoke() {
        viewModel.orderRepository.menuRepository().dishes!!.forEach {
            it.dishId
            throw NullPointerException()
        }
    }
}
