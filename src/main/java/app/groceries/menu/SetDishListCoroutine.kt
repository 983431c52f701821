/*
 * Builds the dish list through dishMapper and, when that returns a job, calls onDishListUpdated
 * once the job finishes; a null return skips it.
 */
package app.groceries.menu

import com.alvora.tbapp.features.dish.models.Dish

internal suspend fun SetDishListCoroutine(
    viewModel: GroceriesMenuItemViewModel,
    dishes: ArrayList<Dish>,
) {
    viewModel.dishMapper.create(dishes)?.invokeOnCompletion {
        viewModel.onDishListUpdated()
    }
}
