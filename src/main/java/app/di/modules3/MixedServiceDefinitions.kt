/*
 * Builds one of four objects from a Koin scope according to kind: a GetAlvoRaCitiesUseCase given
 * AddressDataSource and CoroutineDispatchers, an OrderDetailsProvider, a ReorderService made by
 * Retrofit, or a DeliveryRuleTypeProvider for any other kind.
 */
package app.di.modules3

import address.repository.AddressDataSource
import app.location.usecases.GetAlvoRaCitiesUseCase
import coroutines.CoroutineDispatchers
import app.menu.usecases.DeliveryRuleTypeProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import orderrepository.OrderCoroutinesRepository
import app.order.usecases.OrderDetailsProvider
import app.reorder3.ReorderService
import app.restaurant.api.RestaurantRepository
import retrofit2.Retrofit

/** Definitions selected by [kind]. */
class MixedServiceDefinitions(@JvmField val kind: Int) : (Any?, Any?) -> Any? {

    override fun invoke(first: Any?, second: Any?): Any? {
        val scope = first as Scope
        second as ParametersHolder
        // Kinds 0 to 2 are exact; 3 and above, and negatives, reach the else branch.
        return when (kind) {
            0 -> GetAlvoRaCitiesUseCase(scope.get<AddressDataSource>(), scope.get<CoroutineDispatchers>())
            1 -> OrderDetailsProvider(scope.get<OrderCoroutinesRepository>())
            // This uses the Retrofit registered without a qualifier, unlike the named one
            // NetworkDefinitions uses for RestaurantApi.
            2 -> scope.get<Retrofit>().create(ReorderService::class.java)
            else -> DeliveryRuleTypeProvider(scope.get<RestaurantRepository>())
        }
    }
}
