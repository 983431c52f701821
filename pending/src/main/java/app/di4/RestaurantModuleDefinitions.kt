/*
 * Picks by `$id` among four Koin-style builders and one Compose body. Ids 0, 1 and 3, and any
 * other id, read a Scope from p1 and build a ShoppingCartDishApi proxy, an OrderStepAction, an
 * OrderConfirmationViewModel or a RestaurantRouteSelector. Id 2 instead treats p1 as a Composer
 * and p2 as an Int. It remembers a visibility MutableState and two offset lambdas in the
 * composition and hands them to j0_2.f. Both parameters are typed Any so one class can take either
 * call shape.
 */
package app.di4

import address.repository.AddressDataSource
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.actions.FlagAction
import app.dish3.ShoppingCartDishApi
import app.menu.usecases.RestaurantRouteSelector
import app.menu.usecases.ValueMatcher
import app.order.usecases.BooleanFlowSource
import app.order.usecases.FetchActiveOrderBannersContract
import app.order.usecases.GetOrderDetailsContract
import app.order.usecases.OrderFlagSetterContract
import app.order.usecases.OrderStatusSource
import app.order.usecases.ScooberJobSource
import app.orderconfirmation.OrderConfirmationViewModel
import app.orderconfirmation.state.OrderConfirmationMapper
import orderoptions.usecases.OrderTimeProvider
import orderoptions.usecases.SetRestaurantOrderTime
import app.restaurant.api.RestaurantRepository
import booking.BookingCoordinator
import confirmation.OrderConfirmationSource
import content.VisibleStateContent
import coroutines.CoroutineDispatchers
import data.LocalizationManager
import data.OrderHistoryFlowSource
import marketing.VoucherEligibility
import data.VoucherFlagSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import orderconfirmation.MultiPassAnalytics
import orderconfirmation.OrderConfirmationAnalytics
import payment.PaymentCoordinator
import q1.k
import restaurant.mapping.Mapper
import retrofit2.Retrofit
import shoppingcart.repository.ShoppingCartRepositoryApi
import checkout2.OrderStepAction
import voucher.VoucherRepository
import x.i1_2
import x.j0_2

class RestaurantModuleDefinitions(@JvmField val `$id`: Int) :
    Function2<Any, Any, Any> {
  /**
   * Each branch casts p1, and for id 2 also p2, to the type it needs, so the caller must match the
   * argument types to the id. A mismatch throws ClassCastException at the cast.
   */
  override fun invoke(p1: Any, p2: Any): Any {
    val aInstance : Any
    when(`$id`) {
      0 -> {
        val scope : Scope = p1 as Scope
        // Resolves the Retrofit under the "NEXT_RETROFIT" qualifier, a binding separate from the
        // "BFF_RETROFIT" one used for OrderApi.
        aInstance =
            (scope.get<Retrofit>(Retrofit::class, named("NEXT_RETROFIT"),
            null)).create(ShoppingCartDishApi::class.java)
      }
      1 -> {
        val scope : Scope = p1 as Scope
        aInstance = OrderStepAction(shoppingCartRepository = scope.get<ShoppingCartRepositoryApi>(ShoppingCartRepositoryApi::class, null, null))
      }
      2 -> {
        val  composer : Composer = p1 as Composer
        val  default : Int = p2 as Int
        // Asks the Composer whether this body must run or may be skipped. Traced: default 2 gives
        // (2 and 3) = 2, so the first argument is false and the second is 0. Default 3 gives true
        // and 1.
        if (composer.shouldExecute((default and 3) != 2, default and 1)) {
          // The visibility state is remembered across recompositions and handed to the content.
          var rememberedState = composer.rememberedValue()
          if (rememberedState === Composer.Empty) {
            rememberedState = mutableStateOf(true)
            composer.updateRememberedValue(rememberedState)
          }
          val showBottomSheet = rememberedState as MutableState<Boolean>
          // Reading value during composition ties this body to the state, so a later write to
          // showBottomSheet causes recomposition.
          val isVisible : Boolean = showBottomSheet.value
          var enterOffset = composer.rememberedValue()
          if (enterOffset === Composer.Empty) {
            // An identity offset: a fullHeight of 800 returns 800. Storing it keeps the same
            // lambda instance across recompositions.
            enterOffset = { fullHeight: Int -> fullHeight }
            composer.updateRememberedValue(enterOffset)
          }
          val enterTransition = i1_2.m(enterOffset as (Int) -> Int)
          var exitOffset = composer.rememberedValue()
          if (exitOffset === Composer.Empty) {
            // The same identity lambda as the enter offset, kept in its own slot and passed to
            // i1_2.o together with 1.
            exitOffset = { fullHeight: Int -> fullHeight }
            composer.updateRememberedValue(exitOffset)
          }
          // The content built by k.b wraps a VisibleStateContent holding the same MutableState
          // that isVisible was read from; isVisible is the first argument to j0_2.f.
          j0_2.f(isVisible, null, enterTransition, i1_2.o(1, exitOffset as (Int) -> Int), null,
              k.b(1934443323, VisibleStateContent(showBottomSheet), composer), composer, 200064, 18)
          // Id 2 builds no object, so Unit is returned and invoke still yields a non-null Any in
          // both branches.
          aInstance = Unit
        }
        else {
          // Skipping leaves the remembered slots untouched, so the state keeps its value for the
          // next pass that does execute.
          composer.skipToGroupEnd()
          aInstance = Unit
        }
      }
      3 -> {
        val scope : Scope = p1 as Scope
        // Named arguments decide the wiring, so parameter names that differ from their types are
        // harmless; for example, fenteNoUseCase gets FetchActiveOrderBannersContract. The
        // OrderHistoryFlowSource here is the one from package data, a different type from the
        // app.orderhistory one that HomeModuleDefinitions resolves.
        aInstance = OrderConfirmationViewModel(orderTimeProvider = scope.get<OrderTimeProvider>(OrderTimeProvider::class, null, null), fenteNoUseCase = scope.get<FetchActiveOrderBannersContract>(FetchActiveOrderBannersContract::class, null, null), orderDetailsUseCase = scope.get<GetOrderDetailsContract>(GetOrderDetailsContract::class, null, null), orderDetailsStatusListener = scope.get<OrderStatusSource>(OrderStatusSource::class, null, null), reviewAvailableSetter = scope.get<FlagAction>(FlagAction::class, null, null), orderHistoryUpdater = scope.get<OrderFlagSetterContract>(OrderFlagSetterContract::class, null, null), orderHistoryInteractor = scope.get<BooleanFlowSource>(BooleanFlowSource::class, null, null), orderHistoryProvider = scope.get<OrderHistoryFlowSource>(OrderHistoryFlowSource::class, null, null), mapper = scope.get<OrderConfirmationMapper>(OrderConfirmationMapper::class, null, null),
            orderConfirmationAnalytics = scope.get<OrderConfirmationAnalytics>(OrderConfirmationAnalytics::class, null, null), multiPassAnalytics = scope.get<MultiPassAnalytics>(MultiPassAnalytics::class, null, null), paymentCoordinator = scope.get<PaymentCoordinator>(PaymentCoordinator::class, null, null), setRestaurantOrderTime = scope.get<SetRestaurantOrderTime>(SetRestaurantOrderTime::class, null, null), valueMatcher = scope.get<ValueMatcher>(ValueMatcher::class, null, null),
            rateOrderCoordinator = scope.get<BookingCoordinator>(BookingCoordinator::class, null, null),
            voucherRepository = scope.get<VoucherRepository>(VoucherRepository::class, null, null),
            voucherEligibility = scope.get<VoucherEligibility>(VoucherEligibility::class, null, null),
            voucherFlagSource = scope.get<VoucherFlagSource>(VoucherFlagSource::class, null, null),
            localizationManager = scope.get<LocalizationManager>(LocalizationManager::class, null, null),
            orderConfirmationSource = scope.get<OrderConfirmationSource>(OrderConfirmationSource::class, null, null), scooberEventSource = scope.get<ScooberJobSource>(ScooberJobSource::class, null, null))
      }
      else -> {
        val scope : Scope = p1 as Scope
        // distanceFormatter is filled from the Mapper binding in restaurant.mapping.
        aInstance = RestaurantRouteSelector(restaurantRepository =
            scope.get<RestaurantRepository>(RestaurantRepository::class, null, null), addressDataSource =
            scope.get<AddressDataSource>(AddressDataSource::class, null, null), coroutineDispatchers =
            scope.get<CoroutineDispatchers>(CoroutineDispatchers::class, null, null), distanceFormatter =
            scope.get<Mapper>(Mapper::class, null, null))
      }
    }
    return aInstance
  }
}
