package app.di4

import app.billing.repository.BillingRepository
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import kotlin.coroutines.CoroutineContext

/**
 * [id] 0 registers the billing definitions in a Koin module;
 * any other [id] narrows a coroutine context element to a dispatcher.
 */
class BillingSingletonModule(val id: Int) : (Any?) -> Any? {

    /**
     * Definition generics are erased, so these casts always succeed here. A definition whose
     * result has the wrong type only fails later, when a consumer uses the resolved instance.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (id) {
            0 -> {
                // When id is 0, p1 must be a Module, or this throws ClassCastException.
                val module = p1 as Module
                // The repository is a single, shared by everything that resolves it.
                module.single(definition = ServiceDefinitions(0) as Definition<BillingRepository>)
                // Registration returns Unit because the caller only needs the module to be filled
                // in.
                return Unit
            }
            else -> {
                // p1 may be null here. The safe cast returns null both for null and for any
                // element that is not a CoroutineDispatcher.
                val element = p1 as CoroutineContext.Element?
                return element as? CoroutineDispatcher
            }
        }
    }
}
