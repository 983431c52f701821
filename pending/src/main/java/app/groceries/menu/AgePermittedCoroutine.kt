/*
 * Forwards an invocation to the view model's shopping-cart navigation, from a coroutine.
 */
package app.groceries.menu

internal class AgePermittedCoroutine(
    private val viewModel: RestaurantMenuViewModel
) {
    suspend operator fun invoke() {
        viewModel.navigateToShoppingCart()
    }
}
