/*
 * Runs one pass that hands the given dishes, unchanged, to the use case's menu repository
 * setDishList.
 */
package app.menu.usecases

import com.alvora.tbapp.features.dish.models.Dish

class UpdateDishQuantityCoroutine(
    private val useCase: UpdateDishQuantityUseCase,
    private val restaurantDishes: List<Dish>,
) {

    suspend fun execute() {
        useCase.menuRepository.setDishList(
            restaurantDishes,
        )
    }
}
