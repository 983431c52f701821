/*
 * Updates a dish through DishDataSource, then asks the payments repository to refresh, in the same
 * order as RemoveDishUseCase.
 */
package app.dish.usecases

import app.dish3.DishDataSource
import app.extensions.runCatchingCompletable
import app.flowstate.Result2
import app.flowstate.UiResult
import app.flowstate.requireLoading
import com.alvora.tbapp.features.dish.models.DishToSubmit
import payments.repository.IPaymentsRepository

class UpdateDishUseCase(
    private val repository: DishDataSource,
    private val sync: IPaymentsRepository
) : UpdateDishOperation {

    override suspend fun updateDish(
        dishToSubmit: DishToSubmit,
        dishId: Int
    ): Result2<UiResult.Loading> = runCatchingCompletable {
        // requireLoading is applied to the update's result before any refresh is requested.
        repository.updateDish(
            dishToSubmit = dishToSubmit,
            dishId = dishId
        ).requireLoading()
        sync.requestRefresh()

        // The explicit Loading is the block's value, and runCatchingCompletable wraps it as the
        // success result.
        UiResult.Loading
    }
}
