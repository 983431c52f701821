package app.di.modules8

import app.filteroptions.FilterOptionsSource
import app.restaurantlist.ui.GalneToState
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import revieworder.repo.ReviewOrderRepo

/**
 * The count picks the product: 0 gives the last-transaction flow provider, and any other value
 * gives the filter action handler.
 */
class FactoryDefinition(private val count: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return when (count) {
            0 -> app.revieworder.transaction.FetchLastTransactionFlowProvider(scope.get<ReviewOrderRepo>(ReviewOrderRepo::class, null, null))
            else -> app.actions.FilterActionHandler(
                scope.get<GalneToState>(GalneToState::class, null, null), 
                scope.get<FilterOptionsSource>(FilterOptionsSource::class, null, null)
            )
        }
    }
}
