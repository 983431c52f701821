/*
 * Launches dish list updates on an IO-dispatched scope, cancelling the previously launched job
 * before starting each new one and returning it.
 */
package app.menu.usecases

import app.dish.usecases.SetDishListOperation
import app.coroutines.CoroutineDispatchers
import com.alvora.tbapp.features.dish.models.Dish
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class UpdateDishQuantityUseCase(
    val menuRepository: SetDishListOperation,
    coroutineDispatchers: CoroutineDispatchers,
) : RulesFlowFactory {

    /**
     * The scope has no parent job and this class never cancels it; only single jobs are cancelled.
     */
    private val scope = CoroutineScope(
        coroutineDispatchers.io
    )
    private var currentJob: Job? = null

    override fun create(items: List<Dish>): Job {
        currentJob?.cancel()
        currentJob = scope.launch {
            UpdateDishQuantityCoroutine(
                useCase = this@UpdateDishQuantityUseCase,
                restaurantDishes = items,
            ).execute()
        }
        return currentJob!!
    }
}
