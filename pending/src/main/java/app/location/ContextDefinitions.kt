/*
 * Serves as a two-argument callback whose branch is fixed by id: ids 0 and 2 build objects from
 * the Koin scope passed as p1, id 1 folds one more element into a string, and any other id stores
 * p2 into a j0_2 node and returns Unit.
 */
package app.location

import kotlin.coroutines.CoroutineContext
import app.update4.PromptDateStore
import app.update4.UpdatePromptChecker
import org.koin.core.scope.Scope
import orderoptions.repository.OrderTimeRepository
import orderoptions.usecases.RevertRestaurantOrderTimeUseCase
import maps.ui.j0_2

class ContextDefinitions(@JvmField val id: Int) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (id) {
            0 -> {
                val promptDateStore = (p1 as Scope).get<PromptDateStore>()
                return UpdatePromptChecker(promptDateStore)
            }
            1 -> {
                // Joins context elements into a comma-separated list.
                val acc = p1 as String
                val element = p2 as CoroutineContext.a_2
                // For example, "" with element X gives "X", then "X" with element Y gives "X, Y".
                return if (acc.isEmpty()) element.toString() else "$acc, $element"
            }
            2 -> return RevertRestaurantOrderTimeUseCase((p1 as Scope).get<OrderTimeRepository>())
            else -> {
                val node = p1 as j0_2
                node.j.value = p2 as Function1<Any?, Unit>
                return Unit
            }
        }
    }
}
