/*
 * Turns a Koin Scope into one of four objects, chosen by the `$id` fixed at construction: an
 * AssignedUsersViewModel, a PhoneNumberUseCase, a Retrofit proxy for OrderApi or an
 * AlsaViaViewModel. Its Function2<Scope, ParametersHolder, Any> shape is that of a Koin
 * definition, so one instance per id can serve as the builder for one binding. Each branch pulls
 * its constructor arguments from the scope by class. Every dependency it names must therefore be
 * bound there before invoke runs.
 */
package app.di4

import app.analytics.restaurant.RestaurantAnalyticsSink
import dish.assignedusers.AssignedUsersViewModel
import app.dish.usecases.GetEditableDishOperation
import app.dish3.DishDataSource
import app.menu.state.MenuStateFactory
import app.menu.usecases.RulesFlowFactory
import app.menu.usecases.ScopeProvider
import app.menu.usecases.ValueMatcher
import orderoptions.usecases.OrderTimeProvider
import app.provider.BooleanSupplier
import app.provider.Supplier
import app.alsavia.viewmodel.AlsaViaViewModel
import app.cart.CartSource
import app.cart.CartLimitSource
import app.cart.source.RestaurantOrderTimeSource
import coroutines.CoroutineDispatchers
import app.orderhistory.OrderHistoryFlowSource
import features.dish.analytics.DishAnalyticsEvents
import network.checkout.OrderApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import phone.PhoneNumberRepository
import retrofit2.Retrofit
import usecases.PhoneNumberUseCase

/**
 * Ids 0 to 2 match exactly, and any other id builds a AlsaViaViewModel.
 */
class HomeModuleDefinitions(@JvmField val `$id`: Int) :
    Function2<Scope, ParametersHolder, Any> {
  /**
   * Builds a fresh object on every call, because nothing here caches. Whether callers share one
   * instance depends on how the binding that uses this class is declared. A missing dependency
   * makes scope.get throw here, at resolution time.
   */
  override fun invoke(p1: Scope, p2: ParametersHolder): Any {
    // Declared without a value, so Kotlin's definite-assignment check forces every when branch,
    // including else, to set it exactly once.
    val aInstance : Any
    when(`$id`) {
      0 -> {
        val scope : Scope = p1
        // useCase receives the DishDataSource binding, the same type that several other
        // definitions in this package resolve.
        aInstance = AssignedUsersViewModel(useCase = scope.get<DishDataSource>(DishDataSource::class, null, null), dispatcherProvider = scope.get<CoroutineDispatchers>(CoroutineDispatchers::class, null, null))
      }
      1 -> {
        val scope : Scope = p1
        aInstance = PhoneNumberUseCase(phoneNumberRepository = scope.get<PhoneNumberRepository>(PhoneNumberRepository::class, null, null))
      }
      2 -> {
        val scope : Scope = p1
        // Only the Retrofit bound under the "BFF_RETROFIT" qualifier satisfies this lookup; an
        // unqualified Retrofit is not used. Retrofit.create returns a new proxy implementing the
        // OrderApi interface on each call.
        aInstance =
            (scope.get<Retrofit>(Retrofit::class, named("BFF_RETROFIT"), null)).create(OrderApi::class.java)
      }
      else -> {
        // Koin looks bindings up by class, and generic type arguments are erased. So this single
        // Supplier binding and this single BooleanSupplier binding serve dishesStateProvider
        // and agePermissionProvider.
        val scope : Scope = p1
        // Arguments are matched by parameter name, so each parameter receives the type in its own
        // scope.get call even where name and type differ. For example, searchRepository gets an
        // OrderHistoryFlowSource and featureToggles gets a ValueMatcher.
        aInstance = AlsaViaViewModel(orderingStateProvider = scope.get<ScopeProvider>(ScopeProvider::class, null, null), dishesStateProvider = scope.get<Supplier>(Supplier::class, null, null), shoppingCartProvider = scope.get<RestaurantOrderTimeSource>(RestaurantOrderTimeSource::class, null, null), menuStateFactory = scope.get<MenuStateFactory>(MenuStateFactory::class, null, null),
            searchRepository = scope.get<OrderHistoryFlowSource>(OrderHistoryFlowSource::class, null, null),
            orderTimeProvider = scope.get<OrderTimeProvider>(OrderTimeProvider::class, null, null),
            menuProvider = scope.get<RulesFlowFactory>(RulesFlowFactory::class, null, null),
            menuSupplier = scope.get<CartSource>(CartSource::class, null, null),
            dishUpdater = scope.get<GetEditableDishOperation>(GetEditableDishOperation::class, null, null), searchHistory = scope.get<RestaurantAnalyticsSink>(RestaurantAnalyticsSink::class, null, null),
            cartLimitProvider = scope.get<CartLimitSource>(CartLimitSource::class, null, null),
            dishAnalyticsEvents = scope.get<DishAnalyticsEvents>(DishAnalyticsEvents::class, null, null),
            featureToggles = scope.get<ValueMatcher>(ValueMatcher::class, null, null), agePermissionProvider =
            scope.get<BooleanSupplier>(BooleanSupplier::class, null, null))
      }
    }
    return aInstance
  }
}
