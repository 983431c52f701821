/*
 * Fetches a pre-filled dish from DishDataSource and, on success, passes its data through
 * DishResolver before returning it inside runCatchingResult.
 */
package app.dish.usecases

import app.dish.DishResolver
import app.dish3.DishDataSource
import app.extensions.runCatchingResult
import app.flowstate.Result2
import com.alvora.tbapp.features.dish.models.Dish

class GetEditableDishUseCase(
    private val repository: DishDataSource,
    private val mapper: DishResolver
) : GetEditableDishOperation {

    override suspend fun getEditableDish(
        dishId: Int,
        restaurantId: Int
    ): Result2<Dish> = runCatchingResult {
        // The when must cover both Success and Failed, and a failure is passed back unchanged
        // without calling the mapper.
        when (val result = repository.getPreFilledDish(
            dishId = dishId,
            restaurantId = restaurantId
        )) {
            is Result2.Success -> {
                Result2.Success(mapper.resolveDish(result.data))
            }
            is Result2.Failed -> result
        }
    }
}
