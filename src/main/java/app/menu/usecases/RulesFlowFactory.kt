package app.menu.usecases

import com.alvora.tbapp.features.dish.models.Dish
import kotlinx.coroutines.Job

interface RulesFlowFactory {
    /**
     * Starts the update of the given dishes; the returned Job is the running update.
     */
    fun create(items: List<Dish>): Job
}
