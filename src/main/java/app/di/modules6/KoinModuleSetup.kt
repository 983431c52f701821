/*
 * Registers the module's bindings on the Koin Module it receives: announcements, coupons,
 * discounts, the order address, checkout and credit cards. KoinModuleHolder passes an instance
 * with kind 0 to module(), which calls invoke with the module under construction. The announcement
 * repository is a single exposed as SystemAnnouncementSource, and the fetcher and flow-source
 * factories each resolve that same single. Any other kind only casts its argument to ClusterItem
 * and registers nothing.
 */
package app.di.modules6

import app.announcements.AnnouncementApi
import app.announcement.SystemAnnouncementRepository
import app.announcement.SystemAnnouncementSource
import app.restaurants.announcement.AnnouncementFetcher
import app.restaurants.announcement.AnnouncementFlowSource
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.dsl.bind
import com.google.maps.android.clustering.ClusterItem
import app.coupons.CouponsViewModel
import app.coupons.CouponsViewModelBase
import coupon.analytics.CouponEventTracker
import coupon.analytics.FirebaseCouponTracker
import order.coupon.CouponRepository
import app.di4.PaymentModuleDefinitions
import network.checkout.CouponApi
import address.repository.AddressDataSource
import app.checkout.viewmodel.CheckoutStateViewModel
import app.checkout.viewmodel.CheckoutViewModel
import checkout2.SubmitOrderAction
import checkout2.SubmitOrderUseCase
import ordercheck.SubmitOrderGuard
import route.usecases.RouteSupplier
import shoppingcart.repository.ShoppingCartRepositoryApi
import org.koin.core.module.dsl.viewModel

class KoinModuleSetup(private val kind: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // This cast throws ClassCastException for anything but a Module, so kind 0 only
                // works when it is handed to module() as the declaration.
                val module = p1 as Module
                // SingletonDefinitions and RepositoryDefinitions return Any, so these casts give
                // them typed Definition signatures. The chosen kind must build the matching type,
                // or the mismatch only surfaces as a ClassCastException when the binding is first
                // resolved.
                module.single(definition = SingletonDefinitions(0) as Definition<AnnouncementApi>)
                // bind adds SystemAnnouncementSource as a second type for this one single
                // instance, and both announcement factories below resolve it by that type.
                module.single(definition = RepositoryDefinitions(0) as Definition<SystemAnnouncementRepository>) bind SystemAnnouncementSource::class
                module.factory<AnnouncementFetcher>(definition = ControllerDefinition())
                module.factory<AnnouncementFlowSource>(definition = UseCaseDefinition())
                // The coupon sheet of the cart and checkout: its view model, the cart's coupons and their analytics.
                module.single(definition = PaymentModuleDefinitions(1) as Definition<CouponApi>)
                // As a factory, each injection gets a new CouponRepository, while CouponApi and
                // the tracker stay singles.
                module.factory { CouponRepository(get(), get(), get(), get(), get()) }
                module.single<CouponEventTracker> { FirebaseCouponTracker() }
                // Registered under the base type, so consumers must request CouponsViewModelBase
                // rather than CouponsViewModel.
                module.viewModel<CouponsViewModelBase> { CouponsViewModel(get(), get(), get(), get(), get()) }
                // The restaurant page's discount info sheet.
                module.viewModel<app.discounts.DiscountsViewModel> { app.discounts.DiscountInfoViewModel(get()) }
                // The checkout's order-address sheet.
                module.viewModel { order.address.OrderAddressViewModel(get(), get(), get()) }
                // The checkout: its view model and the order submission it runs; no order goes out while the cart is updating.
                module.factory<SubmitOrderGuard> { val cart = get<ShoppingCartRepositoryApi>(); SubmitOrderGuard { cart.isUpdating.value } }
                module.factory<SubmitOrderAction> {
                    val cart = get<ShoppingCartRepositoryApi>()
                    val addresses = get<AddressDataSource>()
                    val route = get<RouteSupplier>()
                    // The cart, address and route are passed as lambdas, so each submission reads
                    // them when it runs rather than when the factory ran. The cart repository is
                    // also passed directly as a later argument.
                    SubmitOrderUseCase(get(), { cart.getShoppingCart() }, { addresses.getCurrentAddress() }, { route() }, get(), get(), get(), get(), get(), cart, get())
                }
                // bind lets the same view model instance also be resolved as
                // CheckoutStateViewModel.
                module.viewModel { CheckoutViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) } bind CheckoutStateViewModel::class
                // Adding a credit card: the app's add-card call, the card's submission and its check step.
                module.single { get<retrofit2.Retrofit>().create(app.creditcard.insertion.CreditCardApi::class.java) }
                module.factory<app.creditcard.insertion.CreditCardSubmitter> { app.creditcard.insertion.PaymentSourceSubmitter(get(), get(), get(), get()) }
                module.single { get<retrofit2.Retrofit>().create(app.creditcard.validation.ThreeDsGatewayApi::class.java) }
                module.factory<app.creditcard.validation.CreditCardValidator> { app.creditcard.validation.RedirectCardValidator(get()) }
                module.factory<app.analytics4.CreditCardTracking> { app.analytics4.AddCreditCardTracker(get()) }
            }
            else -> p1 as ClusterItem
        }
    }
}
