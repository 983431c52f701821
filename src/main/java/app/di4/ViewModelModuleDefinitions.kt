/*
 * Builds one of four objects chosen by `$id`: a DishViewModel, a PaymentsRepository, a
 * FirebaseOrderConfirmationAnalytics or, for any other id, a ReorderUseCase. Each resolves its
 * constructor arguments from the Koin Scope by class with no qualifier and passes them by name.
 */
package app.di4

import app.dish.usecases.AddDishOperation
import app.dish.usecases.RemoveDishOperation
import app.dish.usecases.UpdateDishOperation
import app.menu.usecases.ReorderUseCase
import app.menu.usecases.ValueMatcher
import app.payment2.PaymentService
import app.reorder2.ReorderApi
import app.brateren.RestaurantProvider
import app.route.RouteHolder
import app.cart.CartSource
import coroutines.CoroutineDispatchers
import dish.viewmodel.DishViewModel
import features.dish.analytics.DishAnalyticsEvents
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import orderconfirmation.FirebaseOrderConfirmationAnalytics
import payments.repository.PaymentsRepository

class ViewModelModuleDefinitions(@JvmField val `$id`: Int) :
    Function2<Scope, ParametersHolder, Any> {
  override fun invoke(p1: Scope, p2: ParametersHolder): Any {
    val aInstance : Any
    when(`$id`) {
      0 -> {
        val scope : Scope = p1
        // Needs six bindings: the three dish operations, CartSource for
        // selectedRestaurantInteractor, ValueMatcher and DishAnalyticsEvents.
        aInstance = DishViewModel(addDishOperation = scope.get<AddDishOperation>(AddDishOperation::class, null, null), updateDishOperation = scope.get<UpdateDishOperation>(UpdateDishOperation::class, null, null),
            removeDishOperation = scope.get<RemoveDishOperation>(RemoveDishOperation::class, null, null),
            selectedRestaurantInteractor = scope.get<CartSource>(CartSource::class, null, null),
            valueMatcher = scope.get<ValueMatcher>(ValueMatcher::class, null, null), dishAnalyticsEvents =
            scope.get<DishAnalyticsEvents>(DishAnalyticsEvents::class, null, null))
      }
      1 -> {
        // api receives the PaymentService binding and cache receives CoroutineDispatchers.
        val scope : Scope = p1
        // This builds the concrete PaymentsRepository. A lookup of IPaymentsRepository
        // elsewhere succeeds only if this definition is also bound to that type.
        aInstance = PaymentsRepository(api = scope.get<PaymentService>(PaymentService::class, null, null), cache = scope.get<CoroutineDispatchers>(CoroutineDispatchers::class, null, null))
      }
      2 -> {
        val scope : Scope = p1
        // Built from CoroutineDispatchers alone, matching the one-argument
        // FirebaseOrderConfirmationAnalytics(get()) factory in AppModules.
        aInstance = FirebaseOrderConfirmationAnalytics(dispatchers =
            scope.get<CoroutineDispatchers>(CoroutineDispatchers::class, null, null))
      }
      else -> {
        val scope : Scope = p1
        // restaurantStore gets the RouteHolder binding and historyStore gets the
        // RestaurantProvider binding.
        aInstance = ReorderUseCase(reorderService = scope.get<ReorderApi>(ReorderApi::class, null, null),
            restaurantStore = scope.get<RouteHolder>(RouteHolder::class, null, null), historyStore =
            scope.get<RestaurantProvider>(RestaurantProvider::class, null, null))
      }
    }
    return aInstance
  }
}
