/*
 * Builds one of four objects chosen by `$id`. Three of them depend on a single Koin binding, and
 * any other id returns a dependency-free MenuSearchFilter.
 */
package app.di4

import app.dish.usecases.SetDishListAdapter
import app.dish3.DishDataSource
import app.menusearch.MenuSearchFilter
import app.order.usecases.FetchActiveOrderBannersUseCase
import com.alvora.tbapp.application.database.AlvoRaDatabase
import orderrepository.OrderCoroutinesRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class DatabaseModuleDefinitions(@JvmField val `$id`: Int) :
    Function2<Scope, ParametersHolder, Any> {
  override fun invoke(p1: Scope, p2: ParametersHolder): Any {
    val aInstance : Any
    when(`$id`) {
      0 -> {
        val scope : Scope = p1
        // Takes the DishDataSource binding, the same type that OrderModuleDefinitions and
        // CheckoutModuleDefinitions resolve.
        aInstance = SetDishListAdapter(repository = scope.get<DishDataSource>(DishDataSource::class, null, null))
      }
      1 -> {
        val scope : Scope = p1
        // The DAO is taken from the resolved AlvoRaDatabase rather than built directly, so it
        // needs a AlvoRaDatabase binding.
        aInstance =
            (scope.get<AlvoRaDatabase>(AlvoRaDatabase::class, null, null)).getCuisineTypeDao()
      }
      2 -> {
        val scope : Scope = p1
        // Needs an OrderCoroutinesRepository binding, passed in as repository.
        aInstance = FetchActiveOrderBannersUseCase(repository = scope.get<OrderCoroutinesRepository>(OrderCoroutinesRepository::class, null, null))
      }
      else -> {
        aInstance = MenuSearchFilter()
      }
    }
    return aInstance
  }
}
