/*
 * Builds one of four objects chosen by `$id`. Three of them take a single dependency resolved from
 * the Koin Scope by class, and the fallback needs none.
 */
package app.di4

import app.dish.DishAnalyticsMapper
import app.restaurant.api.DishCategoryLookup
import com.alvora.tbapp.features.account.modules.UserDataSource
import confirmation.LoyaltyRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import restaurant.mapping.RestaurantResponseMapper
import shoppingcart.repository.ShoppingCartRepositoryApi
import usecases.ShoppingCartAction

class LoyaltyModuleDefinitions(@JvmField val `$id`: Int) :
    Function2<Scope, ParametersHolder, Any> {
  override fun invoke(p1: Scope, p2: ParametersHolder): Any {
    val aInstance : Any
    when(`$id`) {
      0 -> {
        val scope : Scope = p1
        // categoryRepository is filled from the DishCategoryLookup binding.
        aInstance = DishAnalyticsMapper(categoryRepository = scope.get<DishCategoryLookup>(DishCategoryLookup::class, null, null))
      }
      1 -> {
        val scope : Scope = p1
        aInstance = ShoppingCartAction(shoppingCartRepository = scope.get<ShoppingCartRepositoryApi>(ShoppingCartRepositoryApi::class, null, null))
      }
      2 -> {
        val scope : Scope = p1
        aInstance = LoyaltyRepository(userDataSource = scope.get<UserDataSource>(UserDataSource::class, null, null))
      }
      else -> {
        // Reads nothing from the scope, so ids such as 3 or -1 yield a new
        // RestaurantResponseMapper even in an empty scope.
        aInstance = RestaurantResponseMapper()
      }
    }
    return aInstance
  }
}
