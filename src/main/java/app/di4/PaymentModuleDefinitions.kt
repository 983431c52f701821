/*
 * Builds, by `$id`, a Retrofit proxy for DishApi, one for CouponApi, or a
 * DelegatingBooleanSupplier around the RestaurantRepository binding.
 */
package app.di4

import app.dish3.DishApi
import app.provider.DelegatingBooleanSupplier
import app.restaurant.api.RestaurantRepository
import network.checkout.CouponApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

class PaymentModuleDefinitions(@JvmField val `$id`: Int) :
    Function2<Scope, ParametersHolder, Any> {
  override fun invoke(p1: Scope, p2: ParametersHolder): Any {
    val aInstance : Any
    when(`$id`) {
      0 -> {
        val scope : Scope = p1
        // The null qualifier selects the unqualified Retrofit binding, not the ones named
        // "BFF_RETROFIT" or "NEXT_RETROFIT" elsewhere. Each call makes a new proxy.
        aInstance = (scope.get<Retrofit>(Retrofit::class, null,
            null)).create(DishApi::class.java)
      }
      1 -> {
        val scope : Scope = p1
        aInstance = (scope.get<Retrofit>(Retrofit::class, null,
            null)).create(CouponApi::class.java)
      }
      else -> {
        val scope : Scope = p1
        aInstance = DelegatingBooleanSupplier(delegate = scope.get<RestaurantRepository>(RestaurantRepository::class, null, null))
      }
    }
    return aInstance
  }
}
