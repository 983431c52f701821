/*
 * Builds one of two objects, chosen by count, resolving every dependency from the Koin scope and
 * never reading the call's parameters. AppModule registers count 1 as the restaurants map view
 * model.
 */
package app.di.modules8

import app.location.usecases.AddressSelector
import app.db.useraddress.LocationModule
import app.menu.usecases.ValueMatcher
import app.review.network.ReviewOrderApi
import user.UserRepository2
import location.search.LocationAvailableFlows
import location.search.LocationFlowSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

class NextDefinition(private val count: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // Any count other than 0 falls to the else branch and builds RestaurantMapViewModel.
        return when (count) {
            // The NEXT_RETROFIT qualifier selects a Retrofit binding distinct from the unqualified
            // one OrdersDefinition uses, so ReviewOrderApi is created from that client's
            // configuration.
            0 -> scope.get<Retrofit>(Retrofit::class, named("NEXT_RETROFIT"), null)
                .create(ReviewOrderApi::class.java)
            else -> app.restaurant.map.RestaurantMapViewModel(
                scope.get<LocationAvailableFlows>(LocationAvailableFlows::class, null, null), 
                scope.get<LocationFlowSource>(LocationFlowSource::class, null, null), 
                scope.get<ValueMatcher>(ValueMatcher::class, null, null), 
                scope.get<AddressSelector>(AddressSelector::class, null, null), 
                scope.get<LocationModule>(LocationModule::class, null, null), 
                scope.get<UserRepository2>(UserRepository2::class, null, null)
            )
        }
    }
}
