/*
 * Builds one of four objects chosen by `$id`: a ServiceDelegate, a TipRepositoryImpl, an
 * OrderConfirmationUiStateMapper or, for any other id, a DefaultMenuStateFactory. Each takes its
 * dependencies from the Koin Scope by class with no qualifier.
 */
package app.di4

import android.content.Context
import app.menu.state.DefaultMenuStateFactory
import app.menu.usecases.RestaurantDataProvider
import app.menusearch.MenuFilter
import app.orderconfirmation.state.OrderConfirmationUiStateMapper
import app.restaurant.api.RestaurantRepository
import app.tip.api.TipService
import checkout.tip.TipRepositoryImpl
import com.alvora.tbapp.features.account.modules.UserDataSource
import confirmation.OrderConfirmationRepository
import coroutines.CoroutineDispatchers
import user.UserRepository2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import service2.ServiceDelegate
import shoppingcart.repository.ShoppingCartRepositoryApi

class WalletModuleDefinitions(@JvmField val `$id`: Int) :
    Function2<Scope, ParametersHolder, Any> {
  override fun invoke(p1: Scope, p2: ParametersHolder): Any {
    val aInstance : Any
    when(`$id`) {
      0 -> {
        val scope : Scope = p1
        aInstance = ServiceDelegate(client = scope.get<RestaurantRepository>(RestaurantRepository::class, null, null))
      }
      1 -> {
        val scope : Scope = p1
        // Wiring goes by parameter name: tipCache receives ShoppingCartRepositoryApi, userProvider
        // receives UserDataSource and contextProvider receives CoroutineDispatchers.
        aInstance = TipRepositoryImpl(tipApi = scope.get<TipService>(TipService::class, null, null),
            tipCache = scope.get<ShoppingCartRepositoryApi>(ShoppingCartRepositoryApi::class, null, null), userProvider = scope.get<UserDataSource>(UserDataSource::class, null, null),
            contextProvider = scope.get<CoroutineDispatchers>(CoroutineDispatchers::class, null, null))
      }
      2 -> {
        val scope : Scope = p1
        // The Context comes from a scope lookup by class, while AppModules builds the same mapper
        // with androidContext(). Both need an Android Context registered with Koin.
        aInstance = OrderConfirmationUiStateMapper(context = scope.get<Context>(Context::class, null, null), userRepository = scope.get<UserRepository2>(UserRepository2::class, null, null), restaurantDataProvider = scope.get<RestaurantDataProvider>(RestaurantDataProvider::class, null, null), orderRepository = scope.get<OrderConfirmationRepository>(OrderConfirmationRepository::class, null, null), coroutineDispatchers = scope.get<CoroutineDispatchers>(CoroutineDispatchers::class, null, null))
      }
      else -> {
        val scope : Scope = p1
        // ShoppingCartRepositoryApi is also resolved by the tip branch, so both objects receive
        // whatever that binding yields.
        aInstance = DefaultMenuStateFactory(menuFilter = scope.get<MenuFilter>(MenuFilter::class, null, null), shoppingCartRepository = scope.get<ShoppingCartRepositoryApi>(ShoppingCartRepositoryApi::class, null, null))
      }
    }
    return aInstance
  }
}
