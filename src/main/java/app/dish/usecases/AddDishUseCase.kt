/*
 * Adds a dish by passing the submission and restaurant id to DishDataSource on the io dispatcher,
 * and runCatchingCompletable builds the Result2 that callers receive.
 */
package app.dish.usecases

import app.coroutines.CoroutineDispatchers
import app.dish3.DishDataSource
import app.extensions.runCatchingCompletable
import app.flowstate.Result2
import app.flowstate.UiResult
import com.alvora.tbapp.features.dish.models.DishToSubmit
import kotlinx.coroutines.withContext

class AddDishUseCase(
    private val repository: DishDataSource,
    private val context: CoroutineDispatchers
) : AddDishOperation {

    override suspend fun addDish(
        dishToSubmit: DishToSubmit,
        restaurantId: Int
    ): Result2<UiResult.Loading> = runCatchingCompletable {
        // Switches to the io dispatcher so the repository call does not run on the caller's
        // dispatcher.
        withContext(context.io) {
            repository.addDish(
                dishToSubmit = dishToSubmit,
                restaurantId = restaurantId
            )
        }
    }
}
