/*
 * Registers cart, checkout, dish, tip, phone and coupon definitions into the Koin module it is
 * invoked with. Singles are built once per container and factories anew on each lookup. View
 * models go through Koin's ViewModel support, so they follow the Android ViewModel lifecycle. Each
 * get() resolves a constructor argument by type from whatever the container holds when the
 * definition first runs. Every such type must therefore be registered here or in another module,
 * such as ModuleDeclarations.
 */
package app.di.modules12

import analytics4.FirebaseShoppingAnalyticsTracker
import analytics4.ShoppingAnalyticsTracker
import app.checkout.threeds.CheckoutDishHandler
import app.checkout.threeds.CheckoutOrderHandler
import app.checkout.threeds.CheckoutPaymentHandler
import app.checkout.threeds.CheckoutThreeDsHandler
import app.coupons.model.CouponOption
import app.dish.DishAnalyticsMapper
import app.dish.DishBundleMapper
import app.dish.DishResolver
import app.dish.MenuDishResolver
import app.dish.usecases.GetEditableDishOperation
import app.dish.usecases.GetEditableDishUseCase
import app.restaurant.api.DishCategoryLookup
import app.restaurant.api.RestaurantRepositoryImpl
import app.tip.api.TipService
import cartsummary.CartSummaryBuilder
import cartsummary.CartSummaryFactory
import app.validation.PhoneNumberValidator
import checkout.tip.TipRepository
import checkout.tip.TipRepositoryImpl
import checkout2.ClearCartAction
import checkout2.ClearCartActionImpl
import checkout2.OrderStepAction
import checkout2.OrderStepAction2
import checkout2.OrderStepAction2Impl
import checkout2.OrderStepActionImpl
import checkout2.PhoneValidator
import checkout2.SetCutleryNeedAction
import checkout2.SetCutleryNeedUseCaseImpl
import com.alvora.tbapp.R
import features.dish.analytics.DishAnalyticsEvents
import features.dish.analytics.DishAnalyticsEventsDispatcher
import org.koin.core.qualifier.named
import phone.PhoneNumberHelper
import registration.auth.AuthenticationApi
import retrofit2.Retrofit
import app.order.ui.OrderViewModel
import app.order.ui.ShoppingCartFlowViewModel
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.bind
import shoppingcart.api.ShoppingCartApi

/**
 * The shopping-cart definitions of this package: the cart API, its analytics tracker and the cart
 * flow's view model, each built by this package's factory of the same type.
 */
class ShoppingCartDeclarations : (Module) -> Unit {
    /**
     * Only declares definitions in order; nothing is built here, so a missing dependency of a
     * get() shows up at the first lookup of that definition.
     */
    override fun invoke(module: Module) {
        // The factory instance itself is passed as the definition Koin calls to build the
        // ShoppingCartApi single.
        module.single<ShoppingCartApi>(definition = FeatureRepositoryFactory())
        // bind makes ShoppingAnalyticsTracker resolve to the same single
        // FirebaseShoppingAnalyticsTracker instance rather than a second one.
        module.single<FirebaseShoppingAnalyticsTracker>(definition = BenefitsFactory()) bind ShoppingAnalyticsTracker::class
        // Asking for OrderViewModel yields this ShoppingCartFlowViewModel definition, so both
        // names share one view model per owner.
        module.viewModel<ShoppingCartFlowViewModel>(definition = ViewModelFactory()) bind OrderViewModel::class
        // This CartSummaryBuilder is the cartsummary one, a different class from the
        // app.cart.summary builder that ModuleDeclarations registers.
        module.factory<CartSummaryFactory> { CartSummaryBuilder() }
        // The cart sheet's view model, and the analytics object its screens inject.
        module.viewModel { viewmodels.ShoppingCartViewModel(get(), get(), get(), get(), get()) }
        // Holds the value analytics.AnalyticsTracker itself rather than constructing one, so every
        // lookup returns that same value.
        module.single { analytics.AnalyticsTracker }
        // The checkout view model's collaborators and what they are built from.
        module.factory { CheckoutPaymentHandler(get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
        module.factory { CheckoutThreeDsHandler(get(), get(), get()) }
        module.factory { CheckoutDishHandler(get(), get(), get(), get(), get(), get(), get(), get(), get()) }
        module.factory { CheckoutOrderHandler(get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
        module.factory<GetEditableDishOperation> { GetEditableDishUseCase(get(), get()) }
        module.factory<DishResolver> { MenuDishResolver(get()) }
        module.factory<DishAnalyticsEvents> { DishAnalyticsEventsDispatcher(get(), get(), get(), get(), get(), get()) }
        module.factory<DishBundleMapper> { DishAnalyticsMapper(get()) }
        // Resolves to the RestaurantRepositoryImpl single that ModuleDeclarations registers by its
        // concrete class, so both lookups return that one instance.
        module.factory<DishCategoryLookup> { get<RestaurantRepositoryImpl>() }
        module.factory<ClearCartAction> { ClearCartActionImpl(get()) }
        module.factory<SetCutleryNeedAction> { SetCutleryNeedUseCaseImpl(get()) }
        module.factory<OrderStepAction> { OrderStepActionImpl(get()) }
        module.factory<OrderStepAction2> { OrderStepAction2Impl(get()) }
        // One PhoneNumberHelper for the whole container.
        module.single { PhoneNumberHelper() }
        // Adapts PhoneNumberValidator to PhoneValidator by forwarding isValid; each lookup creates
        // a new validator, captured by the anonymous object.
        module.factory<PhoneValidator> {
            val validator = PhoneNumberValidator()
            object : PhoneValidator {
                override fun isValid(phone: String): Boolean = validator.isValid(phone)
            }
        }
        // Created once from the unqualified Retrofit; Retrofit generates the implementation from
        // the interface's annotations.
        module.single<TipService> { get<Retrofit>().create(TipService::class.java) }
        // Four arguments resolved by type, one of them presumably the TipService single above.
        module.factory<TipRepository> { TipRepositoryImpl(get(), get(), get(), get()) }
        // Same pattern as TipService: one Retrofit-generated instance from the unqualified
        // Retrofit.
        module.single<AuthenticationApi> { get<Retrofit>().create(AuthenticationApi::class.java) }
        // The coupon sheet's options while a coupon is applied: the two of the no-coupon list,
        // then removing the applied one (type 2, the option that runs a request).
        module.single(named("has_coupon_options_items")) {
            // List order is the row order, and all three rows use dark blue. The list is built
            // once and shared; callers must ask for it with named("has_coupon_options_items"),
            // since an unqualified List lookup does not match this qualifier.
            listOf(
                CouponOption(R.string.coupons_bottom_sheet_enter_coupon_code_option, R.color.dark_blue, 0),
                CouponOption(R.string.coupons_bottom_sheet_my_coupons_option, R.color.dark_blue, 1),
                CouponOption(R.string.coupons_bottom_sheet_remove_coupon_option, R.color.dark_blue, 2),
            )
        }
    }
}
