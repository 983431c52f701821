/*
 * Builds one of three objects from a Koin scope, chosen by the kind fixed at construction: an
 * AddPrivateAddressViewModel, a ThreeDsEventReporter or a CartStateReducer. Each call resolves the
 * constructor arguments from the scope and calls the constructor, so every invoke returns a new
 * instance.
 */
package app.di.modules3

import app.location.analytics.AddressAnalyticsTracker
import app.location.usecases.AddressSelector
import app.analytics3.AnalyticsTracker
import app.cart.summary.CartStateReducer
import app.cart.summary.RestaurantSummaryBuilderContract
import app.location.address.AddAddressOperation
import app.menu.usecases.Refreshable
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.location.privateaddress.AddPrivateAddressViewModel
import shoppingcart.repository.ShoppingCartRepositoryApi
import payments.threeds.ThreeDsEventReporter

/** Definitions selected by [kind]. */
class AccountDefinitions(@JvmField val kind: Int) : (Any?, Any?) -> Any? {

    override fun invoke(first: Any?, second: Any?): Any? {
        // Both casts throw ClassCastException unless the caller passes a Scope and then a
        // ParametersHolder, the argument shape of a Koin definition.
        val scope = first as Scope
        second as ParametersHolder
        // Only 0 and 1 are matched exactly, so a kind such as 2 or -1 builds the CartStateReducer
        // in the else branch.
        return when (kind) {
            0 -> AddPrivateAddressViewModel(
                scope.get<AddAddressOperation>(),
                scope.get<AddressSelector>(),
                scope.get<Refreshable>(),
                scope.get<AddressAnalyticsTracker>()
            )
            1 -> ThreeDsEventReporter(scope.get<AnalyticsTracker>())
            else -> CartStateReducer(
                scope.get<RestaurantSummaryBuilderContract>(),
                scope.get<ShoppingCartRepositoryApi>()
            )
        }
    }
}
