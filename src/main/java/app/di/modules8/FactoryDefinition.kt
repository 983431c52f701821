/*
 * Creates the objects AppModule registers as factories from this class, choosing which one by
 * count.
 */
package app.di.modules8

import filterevents.AddressesListActions
import app.brateren.GalneToController
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import revieworder.repo.ReviewOrderRepo

class FactoryDefinition(private val count: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // Count 0 yields a FetchLastTransactionFlowProvider over ReviewOrderRepo, and every other
        // value, not just 1, yields a FilterActionHandler; each call constructs a new instance.
        return when (count) {
            0 -> app.revieworder.transaction.FetchLastTransactionFlowProvider(scope.get<ReviewOrderRepo>(ReviewOrderRepo::class, null, null))
            else -> app.actions.FilterActionHandler(
                scope.get<GalneToController>(GalneToController::class, null, null), 
                scope.get<AddressesListActions>(AddressesListActions::class, null, null)
            )
        }
    }
}
