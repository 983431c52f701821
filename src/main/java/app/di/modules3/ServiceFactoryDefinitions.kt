/*
 * Returns one of three things by kind: an AppendCompanyAddressUseCase or an
 * ActiveOrderBannersPoller built from a Koin scope or, for kind 1, the result of
 * ResolverHolder.resolve. Kind 1 expects different argument types, so each branch does its own
 * casts.
 */
package app.di.modules3

import address.repository.AddressDataSource
import app.location.companyaddress.AppendCompanyAddressUseCase
import coroutines.CoroutineDispatchers
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import orderrepository.OrderCoroutinesRepository
import app.order.usecases.ActiveOrderBannersPoller
import resolver.ResolverHolder
import user.UserRepository2

/** Definitions selected by [kind]. */
class ServiceFactoryDefinitions(@JvmField val kind: Int) : (Any?, Any?) -> Any? {

    override fun invoke(first: Any?, second: Any?): Any? {
        return when (kind) {
            0 -> {
                val scope = first as Scope
                second as ParametersHolder
                AppendCompanyAddressUseCase(
                    scope.get<AddressDataSource>(),
                    scope.get<UserRepository2>(),
                    scope.get<CoroutineDispatchers>()
                )
            }
            // For this branch first must be a ResolverHolder and second a non-null Int; passing a
            // Scope here throws ClassCastException.
            1 -> (first as ResolverHolder).resolve(second as Int)
            else -> {
                // Kinds other than 0 and 1, negatives included, reach this branch.
                val scope = first as Scope
                second as ParametersHolder
                ActiveOrderBannersPoller(scope.get<OrderCoroutinesRepository>())
            }
        }
    }
}
