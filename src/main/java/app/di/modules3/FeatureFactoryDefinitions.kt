/*
 * Resolves one dependency from a Koin scope and wraps it, with kind deciding which:
 * AddressDataSource into AddressListProvider, PaymentsRepository into OrderDataClearer, or
 * RestaurantRepository into RestaurantStateSource for any other kind.
 */
package app.di.modules3

import address.repository.AddressDataSource
import app.location.usecase.AddressListProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import orderoptions.usecases.RestaurantStateSource
import app.order.usecases.OrderDataClearer
import payments.repository.PaymentsRepository
import app.restaurant.api.RestaurantRepository

/** Definitions selected by [kind]. */
class FeatureFactoryDefinitions(@JvmField val kind: Int) : (Any?, Any?) -> Any? {

    override fun invoke(first: Any?, second: Any?): Any? {
        val scope = first as Scope
        second as ParametersHolder
        // Kinds 0 and 1 are matched exactly, so a kind of 7 or -3 falls through to the
        // RestaurantStateSource branch.
        return when (kind) {
            0 -> AddressListProvider(scope.get<AddressDataSource>())
            1 -> OrderDataClearer(scope.get<PaymentsRepository>())
            else -> RestaurantStateSource(scope.get<RestaurantRepository>())
        }
    }
}
