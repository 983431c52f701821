/*
 * Hands a new dish list to the route provider and attaches the view model's completion handler to
 * the job it returns.
 */
package app.order.ui

import com.alvora.tbapp.features.dish.models.Dish

internal suspend fun handleSetDishList(
    viewModel: ShoppingCartFlowViewModel,
    dishes: List<Dish>,
) {
    with(viewModel) {
        // A null result gives no job, so no completion handler is attached.
        routeProvider.setDishes(dishes)?.apply {
            invokeOnCompletion(dishListCompletionHandler())
        }
    }
}
