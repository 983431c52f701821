/*
 * Builds one of three objects chosen by `$id`: a DishUseCaseBundle, a CouponRepository or, for any
 * other id, a RestaurantInfoViewTracker. Constructor dependencies are resolved from the Koin Scope
 * by class.
 */
package app.di4

import analytics3.RestaurantInfoViewTracker
import app.dish.usecases.DishUseCaseBundle
import app.dish3.DishDataSource
import com.alvora.tbapp.features.account.modules.UserDataSource
import coroutines.CoroutineDispatchers
import network.checkout.CouponApi
import order.coupon.CouponRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import payments.repository.PaymentsRepository
import shoppingcart.repository.ShoppingCartRepositoryApi

class CheckoutModuleDefinitions(@JvmField val `$id`: Int) :
    Function2<Scope, ParametersHolder, Any> {
  override fun invoke(p1: Scope, p2: ParametersHolder): Any {
    val aInstance : Any
    when(`$id`) {
      0 -> {
        val scope : Scope = p1
        // repository takes the DishDataSource binding and dispatchers the CoroutineDispatchers
        // binding.
        aInstance = DishUseCaseBundle(repository = scope.get<DishDataSource>(DishDataSource::class, null, null), dispatchers = scope.get<CoroutineDispatchers>(CoroutineDispatchers::class, null, null))
      }
      1 -> {
        val scope : Scope = p1
        // CouponRepository needs five bindings. Arguments are evaluated in source order, so
        // resolution stops at the first missing one when its scope.get throws.
        aInstance = CouponRepository(userDataSource = scope.get<UserDataSource>(UserDataSource::class, null, null), couponApi = scope.get<CouponApi>(CouponApi::class, null, null),
            shoppingCartRepository = scope.get<ShoppingCartRepositoryApi>(ShoppingCartRepositoryApi::class, null, null), paymentsRepository = scope.get<PaymentsRepository>(PaymentsRepository::class, null, null),
            coroutineDispatchers = scope.get<CoroutineDispatchers>(CoroutineDispatchers::class, null, null))
      }
      else -> {
        // The fallback takes no dependencies, so ids 2, 3 or -1 all return a new
        // RestaurantInfoViewTracker.
        aInstance = RestaurantInfoViewTracker()
      }
    }
    return aInstance
  }
}
