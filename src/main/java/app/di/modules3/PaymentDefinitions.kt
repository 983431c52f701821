/*
 * Creates one of three objects from a Koin scope per kind: a SharedFlowProvider over
 * AddressDataSource, a ProcessUnavailableDishesUseCaseImpl built from a DishListOperation, a
 * DeliveryRuleUpdater and a SetRestaurantOrderTime, or a ForwardingFetcher over
 * RestaurantRepository for any other kind.
 */
package app.di.modules3

import address.repository.AddressDataSource
import checkout2.ProcessUnavailableDishesUseCaseImpl
import app.dish.usecases.DishListOperation
import app.location.usecase.SharedFlowProvider
import app.menu.usecases.DeliveryRuleUpdater
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import orderoptions.usecases.SetRestaurantOrderTime
import app.restaurant.api.RestaurantRepository
import app.network.source.ForwardingFetcher

/** Definitions selected by [kind]. */
class PaymentDefinitions(@JvmField val kind: Int) : (Any?, Any?) -> Any? {

    override fun invoke(first: Any?, second: Any?): Any? {
        val scope = first as Scope
        second as ParametersHolder
        return when (kind) {
            0 -> SharedFlowProvider(scope.get<AddressDataSource>())
            // The three lookups run in argument order, so a missing DishListOperation fails before
            // the other two are tried.
            1 -> ProcessUnavailableDishesUseCaseImpl(
                scope.get<DishListOperation>(),
                scope.get<DeliveryRuleUpdater>(),
                scope.get<SetRestaurantOrderTime>()
            )
            else -> ForwardingFetcher(scope.get<RestaurantRepository>())
        }
    }
}
