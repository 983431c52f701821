/*
 * Removes a dish through DishDataSource, then asks the payments repository to refresh, and returns
 * UiResult.Loading as the success value.
 */
package app.dish.usecases

import app.dish3.DishDataSource
import app.extensions.runCatchingCompletable
import app.flowstate.Result2
import app.flowstate.UiResult
import app.flowstate.requireLoading
import payments.repository.IPaymentsRepository

class RemoveDishUseCase(
    private val repository: DishDataSource,
    private val sync: IPaymentsRepository
) : RemoveDishOperation {

    override suspend fun removeDish(
        restaurantId: Int,
        dishId: Int
    ): Result2<UiResult.Loading> = runCatchingCompletable {
        repository.removeDish(
            restaurantId = restaurantId,
            dishId = dishId
        ).requireLoading()
        // Runs only after removeDish and requireLoading have returned normally, so the refresh
        // always follows the removal call.
        sync.requestRefresh()

        UiResult.Loading
    }
}
