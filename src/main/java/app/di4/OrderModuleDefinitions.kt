/*
 * Builds one of three objects chosen by `$id`, each taking exactly one dependency from the Koin
 * Scope: a SetDishListUseCase, a SetCutleryNeedUseCaseImpl, or a DelegatingSupplier.
 */
package app.di4

import app.dish.usecases.SetDishListUseCase
import app.dish3.DishDataSource
import app.provider.DelegatingSupplier
import app.restaurant.api.RestaurantRepository
import order.repository.coroutines.OrderRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import checkout2.SetCutleryNeedUseCaseImpl

class OrderModuleDefinitions(@JvmField val `$id`: Int) :
    Function2<Scope, ParametersHolder, Any> {
  override fun invoke(p1: Scope, p2: ParametersHolder): Any {
    val aInstance : Any
    when(`$id`) {
      0 -> {
        val scope : Scope = p1
        aInstance = SetDishListUseCase(repository = scope.get<DishDataSource>(DishDataSource::class, null, null))
      }
      1 -> {
        val scope : Scope = p1
        aInstance = SetCutleryNeedUseCaseImpl(cutleryRepo = scope.get<OrderRepository>(OrderRepository::class, null, null))
      }
      else -> {
        val scope : Scope = p1
        // Any id above 1, and any negative id, lands here; the supplier wraps the
        // RestaurantRepository binding.
        aInstance = DelegatingSupplier(delegate = scope.get<RestaurantRepository>(RestaurantRepository::class, null, null))
      }
    }
    return aInstance
  }
}
