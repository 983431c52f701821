/*
 * Fills a Koin module with one of two sets of definitions, chosen by the index given to the
 * constructor. Most entries pass a numbered definition class, cast to Definition of the registered
 * type, so the number picks which branch of that class builds the instance. The same class serves
 * both sets: LocationServicesDefinitions 0 and 3 build address-set types, while 1 and 2 build
 * checkout and menu types. The second set also has inline lambdas whose get() arguments are
 * resolved by type at lookup from whatever the container holds. Koin builds each instance on first
 * lookup, so declaration order inside a set does not limit what can depend on what.
 */
package app.di.modules3

import app.address3.AddressListProvider
import app.analytics.FirebaseServiceCodeTracker
import app.analytics.ServiceCodeTracker
import app.billing.orders.ActiveOrderRepository
import app.loading.LoadingState
import app.billing.orders.IActiveOrderRepository
import app.brateren.RestaurantListModuleImpl
import app.cart.summary.CartSummaryBuilder
import app.cart.summary.RestaurantSummaryBuilderContract
import app.brateren.RestaurantListSource
import app.brateren.RestaurantProvider
import app.cart.CartSource
import app.cart.source.RestaurantOrderTimeSource
import app.dish.usecases.AddDishOperation
import app.dish.usecases.AddDishUseCase
import app.dish.usecases.DishListOperation
import app.dish.usecases.RemoveDishOperation
import app.dish.usecases.RemoveDishUseCase
import app.dish.usecases.SetDishListUseCase
import app.dish.usecases.UpdateDishOperation
import app.dish.usecases.UpdateDishUseCase
import app.dish3.DishApi
import app.dish3.DishDataSource
import app.dish3.DishRepository
import app.dish3.ShoppingCartDishApi
import app.menu.usecases.DishCategoryResolver
import app.menu.usecases.DishDetailLoader
import app.menu.usecases.DishSplitter
import app.menu.usecases.GetMenuUseCase
import app.menu.usecases.MenuItemUpdater
import app.menu.usecases.OrderTimeSelector
import app.menu.usecases.OrdersHistoryLoaderImpl
import app.menu.usecases.ReorderUseCase
import app.provider.BooleanSupplier
import app.provider.DelegatingBooleanSupplier
import orderoptions.usecases.GetOrResetOrderTime
import orderoptions.usecases.GetOrResetOrderTimeUseCase
import orderoptions.usecases.OrderTimeFlow
import orderoptions.usecases.OrderTimeFlowSource
import orderoptions.usecases.OrderTimeProvider
import orderoptions.usecases.OrderTimeSource
import orderoptions.usecases.RestaurantStateProvider
import orderoptions.usecases.RestaurantStateSource
import orderoptions.usecases.RevertRestaurantOrderTime
import orderoptions.usecases.RevertRestaurantOrderTimeUseCase
import orderoptions.usecases.SetRestaurantOrderTime
import orderoptions.usecases.SetRestaurantOrderTimeUseCase
import org.koin.core.qualifier.named
import payments.repository.IPaymentsRepository
import payments.repository.PaymentsRepository
import restaurant.menu.MenuRepositories
import restaurant.menu.MenuStateCombiner
import restaurant.menu.MenuUpdateHandler
import retrofit2.Retrofit
import shoppingcart.repository.ShoppingCartRepositoryApi
import app.address3.DefaultAddressListProvider
import app.cart.summary.CartStateReducer
import app.cart.summary.RestaurantStateUpdaterContract
import app.checkout.threeds.CheckoutValidator
import app.checkout.viewmodel.CheckoutStateViewModel
import app.checkout.viewmodel.CheckoutViewModel
import app.db.useraddress.AddressRepository
import app.db.useraddress.DeviceLocationSource
import app.db.useraddress.LocationModule
import app.dratania.BaseDrataNiaViewModel
import app.dratania.DrataNiaViewModel
import app.groceries.menu.RestaurantInfoViewModel
import app.groceries.menu.RestaurantMenuViewModel
import app.location.address.AddAddressOperation
import app.location.address.AddAddressUseCase
import app.location.address.AddOrUpdateAddressOperation
import app.location.address.AddOrUpdateAddressUseCase
import app.location.address.CurrentAddressProvider
import app.location.address.CurrentAddressSource
import app.location.analytics.AddressAnalyticsTracker
import app.location.analytics.FirebaseAddressAnalyticsTracker
import app.location.companyaddress.AddressAppender
import app.location.companyaddress.AddressServiceAdapter
import app.location.companyaddress.AppendCompanyAddressUseCase
import app.location.companyaddress.UserRequestHandler
import app.location.privateaddress.AddPrivateAddressViewModel
import app.location.privateaddress.AddPrivateAddressViewModelBase
import app.location.usecase.BooleanListener
import app.location.usecase.BooleanSuspendAction
import app.location.usecase.EnabledSetterForwarder
import app.location.usecase.FetchCurrentLocationAddressUseCase
import app.location.usecase.FlowSupplier
import app.location.usecase.SharedFlowProvider
import app.location.usecase.SharedFlowSupplier
import app.location.usecase.StateFlowProvider
import app.location.usecase.StateFlowSupplier
import app.location.usecase.StateUpdaterForwarder
import app.menu.usecases.AddressFlowProvider
import app.menu.usecases.DeliveryRuleTypeProvider
import app.menu.usecases.DeliveryRuleTypeProvider2
import app.menu.usecases.FeatureToggleAdapter
import app.menu.usecases.JobFactory
import app.menu.usecases.JobProvider
import app.menu.usecases.MenuRefresher
import app.menu.usecases.MenuStateFlowProvider
import app.menu.usecases.OrderTypeResolverImpl
import app.menu.usecases.Refreshable
import app.menu.usecases.RestaurantTagsExtractor
import app.menu.usecases.RestaurantUpdater
import app.menu.usecases.SetOrderRuleTypeUseCase
import app.menu.usecases.ValueMatcher
import app.network.source.Fetcher
import app.network.source.ForwardingFetcher
import app.order.usecases.ActiveOrderBannersPollStrategy
import app.order.usecases.ActiveOrderBannersPoller
import app.order.usecases.BooleanFlowSource
import app.order.usecases.ClearAllOrdersContract
import app.order.usecases.ClearAllOrdersUseCase
import app.order.usecases.GetOrderDetailsContract
import app.order.usecases.GetOrderDetailsUseCase
import app.order.usecases.OrderDataClearer
import app.order.usecases.OrderDataClearerContract
import app.order.usecases.OrderDetailsProvider
import app.order.usecases.OrderDetailsSource
import app.order.usecases.OrderFlagSetter
import app.order.usecases.OrderFlagSetterContract
import app.order.usecases.OrderPollingFlagSource
import app.order.usecases.OrderStatusProvider
import app.order.usecases.OrderStatusSource
import app.payment2.PaymentService
import app.reorder.ui.ReorderViewModel
import app.reorder.ui.ReorderViewModel2
import app.reorder2.ReorderApi
import app.reorder2.ReorderModule
import app.reorder3.ReorderService
import app.restaurant.api.RestaurantApi
import app.restaurant.api.RestaurantRepository
import app.restaurant.api.RestaurantRepositoryImpl
import checkout2.CountryCodeValidator
import checkout2.CountryCodeValidatorImpl
import checkout2.ProcessUnavailableDishesAction
import checkout2.ProcessUnavailableDishesUseCaseImpl
import com.google.android.libraries.places.api.net.PlacesClient
import editaddress.viewmodel.EditAddressViewModel
import editaddress.viewmodel.EditAddressViewModelBase
import features.billing.ReportUpdater
import features.billing.ReportUpdaterImpl
import features.billing.TransactionsFlowProvider
import features.billing.TransactionsFlowSource
import location.api.UserAddressApi
import network.checkout.SubmitOrderApi
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.bind
import org.koin.dsl.binds
import payments.threeds.ThreeDsEventReporter
import places.PlacesRepository
import reorder.analytics.FirebaseReorderAnalytics
import reorder.analytics.ReorderAnalytics
import restaurant.menu.MenuDependencies
import restaurant.menu.MenuOrderHandler
import weldazo.BaseWeldaZoViewModel
import weldazo.WeldaZoViewModel

/**
 * The body of this package's two modules, picked by [index]: 0 registers the address, location
 * and places definitions, any other value the checkout, menu, order, restaurant and payment ones.
 * Each definition is one branch of this package's definition classes, registered under the type
 * that branch builds and bound to the types its callers look up.
 */
@Suppress("UNCHECKED_CAST")
class ModuleDeclarations(private val index: Int) : (Module) -> Unit {

    /**
     * Only declares; no instance is built here, so a wrong branch index or a missing dependency
     * surfaces when that type is first looked up.
     */
    override fun invoke(module: Module) {
        // Any index other than 0, negatives included, takes the else set; ModuleDeclarations(1)
        // and ModuleDeclarations(7) register the same definitions.
        when (index) {
            // with(module) makes the bare single, factory and viewModel calls below register on
            // the module passed in.
            0 -> with(module) {
                // The Google location module: GeocodeApi and FusedLocationProviderClient for
                // DeviceLocationSource, GooglePlacesSource as the PlacesSource of PlacesRepository.
                ModuleRegistration(0).invoke(module)
                // The number passed to each definition class must select the branch that builds
                // the registered type. The cast is unchecked, so it is not verified until the
                // instance is used as that type.
                single<PlacesClient>(definition = PlacesDefinitions(0) as Definition<PlacesClient>)
                // One PlacesRepository for the container, built by PlacesRepositoryDefinitions
                // branch 0; the other set uses branches 1 and 2 of the same class for view models.
                single<PlacesRepository>(definition = PlacesRepositoryDefinitions(0) as Definition<PlacesRepository>)
                // UserAddressApi single from BindingDefinitions branch 0; branch 1 builds
                // OrderStatusProvider in the other set.
                single<UserAddressApi>(definition = BindingDefinitions(0) as Definition<UserAddressApi>)
                // A single AddressRepository shared by every address consumer in the container.
                single<AddressRepository>(definition = DatabaseDaoDefinition() as Definition<AddressRepository>)
                // bind exposes the one DeviceLocationSource instance as LocationModule too, so
                // both lookups share it.
                single<DeviceLocationSource>(definition = LocationServicesDefinitions(0) as Definition<DeviceLocationSource>) bind LocationModule::class
                // A factory with bind still builds a fresh instance on each lookup, whether asked
                // for as AddAddressUseCase or AddAddressOperation.
                factory<AddAddressUseCase>(definition = SettingsFactoryDefinition() as Definition<AddAddressUseCase>) bind AddAddressOperation::class
                factory<AddOrUpdateAddressUseCase>(definition = CheckoutFactoryDefinition() as Definition<AddOrUpdateAddressUseCase>) bind AddOrUpdateAddressOperation::class
                // Each CurrentAddressSource lookup gets a new CurrentAddressProvider.
                factory<CurrentAddressProvider>(definition = ProfileFactoryDefinition() as Definition<CurrentAddressProvider>) bind CurrentAddressSource::class
                // ServiceFactoryDefinitions branch 0 builds this use case; branch 2 builds
                // ActiveOrderBannersPoller in the other set.
                factory<AppendCompanyAddressUseCase>(definition = ServiceFactoryDefinitions(0) as Definition<AppendCompanyAddressUseCase>) bind AddressAppender::class
                factory<AddressServiceAdapter>(definition = MixedDefinitions(0) as Definition<AddressServiceAdapter>) bind UserRequestHandler::class
                // DefaultAddressListProvider answers AddressListProvider lookups, one new instance
                // per lookup.
                factory<DefaultAddressListProvider>(definition = SimpleFactoryDefinitions(0) as Definition<DefaultAddressListProvider>) bind AddressListProvider::class
                // Callers asking for FlowSupplier get FetchCurrentLocationAddressUseCase, built by
                // SearchDefinitions branch 0.
                factory<FetchCurrentLocationAddressUseCase>(definition = SearchDefinitions(0) as Definition<FetchCurrentLocationAddressUseCase>) bind FlowSupplier::class
                // AddressDefinitions branch 0 here; branches 1 and 2 build
                // CountryCodeValidatorImpl and MenuStateFlowProvider in the other set.
                factory<StateUpdaterForwarder>(definition = AddressDefinitions(0) as Definition<StateUpdaterForwarder>) bind BooleanSuspendAction::class
                // CartDefinitions branch 0 here; branches 1 and 2 serve SubmitOrderApi and
                // FeatureToggleAdapter.
                factory<EnabledSetterForwarder>(definition = CartDefinitions(0) as Definition<EnabledSetterForwarder>) bind BooleanListener::class
                // PaymentDefinitions branch 0 here; branches 1 and 2 serve
                // ProcessUnavailableDishesUseCaseImpl and ForwardingFetcher.
                factory<SharedFlowProvider>(definition = PaymentDefinitions(0) as Definition<SharedFlowProvider>) bind SharedFlowSupplier::class
                // MenuDefinitions branch 0 here; branches 1 and 2 serve ReportUpdaterImpl and
                // MenuRefresher.
                factory<StateFlowProvider>(definition = MenuDefinitions(0) as Definition<StateFlowProvider>) bind StateFlowSupplier::class
                // A single, so every address analytics caller shares one tracker, reachable as
                // AddressAnalyticsTracker as well.
                single<FirebaseAddressAnalyticsTracker>(definition = SimpleDefinitions(0) as Definition<FirebaseAddressAnalyticsTracker>) bind AddressAnalyticsTracker::class
                // AccountDefinitions branch 0 builds this view model; branches 1 and 2 build
                // ThreeDsEventReporter and CartStateReducer in the other set.
                viewModel<AddPrivateAddressViewModel>(definition = AccountDefinitions(0) as Definition<AddPrivateAddressViewModel>) bind AddPrivateAddressViewModelBase::class
                // bind lets screens ask for EditAddressViewModelBase and receive this view model
                // definition.
                viewModel<EditAddressViewModel>(definition = MainViewModelDefinition() as Definition<EditAddressViewModel>) bind EditAddressViewModelBase::class
                // LocationServicesDefinitions branch 3 builds WeldaZoViewModel, while branches 1
                // and 2 serve the checkout set.
                viewModel<WeldaZoViewModel>(definition = LocationServicesDefinitions(3) as Definition<WeldaZoViewModel>) bind BaseWeldaZoViewModel::class
            }
            else -> with(module) {
                // NetworkDefinitions branch 2 builds RestaurantApi and branch 1 builds
                // PaymentService; index order need not follow declaration order.
                single<RestaurantApi>(definition = NetworkDefinitions(2) as Definition<RestaurantApi>)
                single<PaymentService>(definition = NetworkDefinitions(1) as Definition<PaymentService>)
                // CartDefinitions branch 1 builds this API, while branch 0 of the same class
                // serves the address set.
                single<SubmitOrderApi>(definition = CartDefinitions(1) as Definition<SubmitOrderApi>)
                // MixedServiceDefinitions branch 2 builds this; branches 1 and 3 serve
                // OrderDetailsProvider and DeliveryRuleTypeProvider.
                single<ReorderService>(definition = MixedServiceDefinitions(2) as Definition<ReorderService>)
                // Registered by its concrete class so ShoppingCartDeclarations can resolve
                // DishCategoryLookup through get<RestaurantRepositoryImpl>(); bind shares this one
                // instance under RestaurantRepository.
                single<RestaurantRepositoryImpl>(definition = ViewModelDefinitions2(4) as Definition<RestaurantRepositoryImpl>) bind RestaurantRepository::class
                // OrderDefinitions branch 3 here; branches 2 and 4 build ClearAllOrdersUseCase and
                // SetOrderRuleTypeUseCase.
                single<ReorderModule>(definition = OrderDefinitions(3) as Definition<ReorderModule>) bind ReorderApi::class
                // Without bind, this is found only as ThreeDsEventReporter.
                factory<ThreeDsEventReporter>(definition = AccountDefinitions(1) as Definition<ThreeDsEventReporter>)
                // A new CartStateReducer per lookup, also answering
                // RestaurantStateUpdaterContract.
                factory<CartStateReducer>(definition = AccountDefinitions(2) as Definition<CartStateReducer>) bind RestaurantStateUpdaterContract::class
                factory<CountryCodeValidatorImpl>(definition = AddressDefinitions(1) as Definition<CountryCodeValidatorImpl>) bind CountryCodeValidator::class
                // Asking for JobProvider yields a MenuStateFlowProvider.
                factory<MenuStateFlowProvider>(definition = AddressDefinitions(2) as Definition<MenuStateFlowProvider>) bind JobProvider::class
                // Asking for ValueMatcher yields a FeatureToggleAdapter, built anew on each
                // lookup.
                factory<FeatureToggleAdapter>(definition = CartDefinitions(2) as Definition<FeatureToggleAdapter>) bind ValueMatcher::class
                // FeatureFactoryDefinitions branch 1 here; branch 2 builds RestaurantStateSource
                // below.
                factory<OrderDataClearer>(definition = FeatureFactoryDefinitions(1) as Definition<OrderDataClearer>) bind OrderDataClearerContract::class
                // CheckoutValidator and MenuOrderHandler have no bind, so only their own class
                // names resolve them.
                factory<CheckoutValidator>(definition = LocationServicesDefinitions(1) as Definition<CheckoutValidator>)
                factory<MenuOrderHandler>(definition = LocationServicesDefinitions(2) as Definition<MenuOrderHandler>)
                factory<OrderDetailsProvider>(definition = MixedServiceDefinitions(1) as Definition<OrderDetailsProvider>) bind OrderDetailsSource::class
                // DeliveryRuleTypeProvider2 lookups resolve to DeliveryRuleTypeProvider.
                factory<DeliveryRuleTypeProvider>(definition = MixedServiceDefinitions(3) as Definition<DeliveryRuleTypeProvider>) bind DeliveryRuleTypeProvider2::class
                factory<ClearAllOrdersUseCase>(definition = OrderDefinitions(2) as Definition<ClearAllOrdersUseCase>) bind ClearAllOrdersContract::class
                // Asking for RestaurantUpdater yields SetOrderRuleTypeUseCase.
                factory<SetOrderRuleTypeUseCase>(definition = OrderDefinitions(4) as Definition<SetOrderRuleTypeUseCase>) bind RestaurantUpdater::class
                factory<ProcessUnavailableDishesUseCaseImpl>(definition = PaymentDefinitions(1) as Definition<ProcessUnavailableDishesUseCaseImpl>) bind ProcessUnavailableDishesAction::class
                // Fetcher lookups get a new ForwardingFetcher each time.
                factory<ForwardingFetcher>(definition = PaymentDefinitions(2) as Definition<ForwardingFetcher>) bind Fetcher::class
                // PlacesDefinitions branch 3 builds MenuDependencies and branch 2 the
                // CheckoutViewModel, while branch 0 serves PlacesClient in the address set.
                factory<MenuDependencies>(definition = PlacesDefinitions(3) as Definition<MenuDependencies>)
                factory<TransactionsFlowSource>(definition = SearchDefinitions(1) as Definition<TransactionsFlowSource>) bind TransactionsFlowProvider::class
                // RestaurantTagsExtractor lookups resolve to OrderTypeResolverImpl.
                factory<OrderTypeResolverImpl>(definition = SearchDefinitions(2) as Definition<OrderTypeResolverImpl>) bind RestaurantTagsExtractor::class
                factory<ActiveOrderBannersPoller>(definition = ServiceFactoryDefinitions(2) as Definition<ActiveOrderBannersPoller>) bind ActiveOrderBannersPollStrategy::class
                factory<GetOrderDetailsUseCase>(definition = SimpleDefinitions(1) as Definition<GetOrderDetailsUseCase>) bind GetOrderDetailsContract::class
                // BooleanFlowSource lookups yield OrderPollingFlagSource, built by
                // SimpleFactoryDefinitions branch 1.
                factory<OrderPollingFlagSource>(definition = SimpleFactoryDefinitions(1) as Definition<OrderPollingFlagSource>) bind BooleanFlowSource::class
                // Unlike the factories around it, this is a single, so one
                // FirebaseReorderAnalytics serves every ReorderAnalytics caller.
                single<FirebaseReorderAnalytics>(definition = SimpleFactoryDefinitions(2) as Definition<FirebaseReorderAnalytics>) bind ReorderAnalytics::class
                // JobFactory lookups resolve to AddressFlowProvider.
                factory<AddressFlowProvider>(definition = SimpleFactoryDefinitions(3) as Definition<AddressFlowProvider>) bind JobFactory::class
                // ViewModelDefinitions2 branches 2, 3 and 4 build OrderFlagSetter,
                // ReorderViewModel2 and RestaurantRepositoryImpl.
                factory<OrderFlagSetter>(definition = ViewModelDefinitions2(2) as Definition<OrderFlagSetter>) bind OrderFlagSetterContract::class
                factory<OrderStatusProvider>(definition = BindingDefinitions(1) as Definition<OrderStatusProvider>) bind OrderStatusSource::class
                factory<ReportUpdaterImpl>(definition = MenuDefinitions(1) as Definition<ReportUpdaterImpl>) bind ReportUpdater::class
                factory<MenuRefresher>(definition = MenuDefinitions(2) as Definition<MenuRefresher>) bind Refreshable::class
                // bind lets screens request CheckoutStateViewModel and receive this definition.
                viewModel<CheckoutViewModel>(definition = PlacesDefinitions(2) as Definition<CheckoutViewModel>) bind CheckoutStateViewModel::class
                // PlacesRepositoryDefinitions branch 2 builds RestaurantMenuViewModel and branch 1
                // builds DrataNiaViewModel.
                viewModel<RestaurantMenuViewModel>(definition = PlacesRepositoryDefinitions(2) as Definition<RestaurantMenuViewModel>) bind RestaurantInfoViewModel::class
                viewModel<DrataNiaViewModel>(definition = PlacesRepositoryDefinitions(1) as Definition<DrataNiaViewModel>) bind BaseDrataNiaViewModel::class
                // ReorderViewModel lookups resolve to ReorderViewModel2.
                viewModel<ReorderViewModel2>(definition = ViewModelDefinitions2(3) as Definition<ReorderViewModel2>) bind ReorderViewModel::class
                // The restaurant menu's collaborators (RestaurantMenuViewModel, MenuOrderHandler).
                factory { MenuStateCombiner(get(), get(), get(), get(), get(), get(), get()) }
                // Seven arguments, like MenuStateCombiner; MenuRepositories takes five. Each is
                // rebuilt per lookup.
                factory { MenuUpdateHandler(get(), get(), get(), get(), get(), get(), get()) }
                factory { MenuRepositories(get(), get(), get(), get(), get()) }
                // The cart repository is resolved once per factory call and captured. Each
                // CartSource call then asks it for the cart again rather than returning a stored
                // value.
                factory<CartSource> {
                    val cart = get<ShoppingCartRepositoryApi>()
                    CartSource { cart.getShoppingCart() }
                }
                // Each call returns the captured repository's cartChannel at that moment.
                factory<RestaurantOrderTimeSource> {
                    val cart = get<ShoppingCartRepositoryApi>()
                    RestaurantOrderTimeSource { cart.cartChannel }
                }
                // OrderTimeFlow and OrderTimeProvider each wrap one argument resolved by type.
                factory<OrderTimeFlow> { OrderTimeFlowSource(get()) }
                factory<OrderTimeProvider> { OrderTimeSource(get()) }
                // Registered only as OrderTimeSelector, so a lookup by GetMenuUseCase finds
                // nothing in this module.
                factory<OrderTimeSelector> { GetMenuUseCase(get(), get(), get(), get(), get(), get()) }
                // OrdersHistoryLoaderImpl is reachable only as DishDetailLoader, and
                // DishCategoryResolver below only as DishSplitter.
                factory<DishDetailLoader> { OrdersHistoryLoaderImpl(get(), get()) }
                factory<DishSplitter> { DishCategoryResolver() }
                // GetOrResetOrderTime, SetRestaurantOrderTime and RevertRestaurantOrderTime are
                // each built anew per lookup.
                factory<GetOrResetOrderTime> { GetOrResetOrderTimeUseCase(get(), get()) }
                factory<SetRestaurantOrderTime> { SetRestaurantOrderTimeUseCase(get(), get()) }
                factory<RevertRestaurantOrderTime> { RevertRestaurantOrderTimeUseCase(get()) }
                // Asking for RestaurantStateProvider yields RestaurantStateSource.
                factory<RestaurantStateSource>(definition = FeatureFactoryDefinitions(2) as Definition<RestaurantStateSource>) bind RestaurantStateProvider::class
                // The single argument's type comes from DelegatingBooleanSupplier's constructor.
                factory<BooleanSupplier> { DelegatingBooleanSupplier(get()) }
                // ReorderUseCase is registered only under MenuItemUpdater.
                factory<MenuItemUpdater> { ReorderUseCase(get(), get(), get()) }
                // One restaurant-list store, shared by the list and by the restaurant lookups.
                single { RestaurantListModuleImpl(get(), get(), get()) } binds arrayOf(RestaurantListSource::class, RestaurantProvider::class)
                // Created once from the unqualified Retrofit.
                single<DishApi> { get<Retrofit>().create(DishApi::class.java) }
                // Uses the Retrofit registered under the qualifier "NEXT_RETROFIT", so this API
                // and DishApi come from different Retrofit instances.
                single<ShoppingCartDishApi> { get<Retrofit>(named("NEXT_RETROFIT")).create(ShoppingCartDishApi::class.java) }
                // One DishRepository, built from five arguments, serves every DishDataSource
                // caller.
                single<DishDataSource> { DishRepository(get(), get(), get(), get(), get()) }
                // One PaymentsRepository, also found as IPaymentsRepository.
                single { PaymentsRepository(get(), get()) } bind IPaymentsRepository::class
                // The add, update and remove dish use cases each take two arguments and are
                // rebuilt per lookup.
                factory<AddDishOperation> { AddDishUseCase(get(), get()) }
                factory<UpdateDishOperation> { UpdateDishUseCase(get(), get()) }
                factory<RemoveDishOperation> { RemoveDishUseCase(get(), get()) }
                factory<DishListOperation> { SetDishListUseCase(get()) }
                // This CartSummaryBuilder is the app.cart.summary one, not the cartsummary class
                // ShoppingCartDeclarations registers as CartSummaryFactory.
                factory<RestaurantSummaryBuilderContract> { CartSummaryBuilder() }
                // One ActiveOrderRepository, also answering IActiveOrderRepository.
                single { ActiveOrderRepository(get()) } bind IActiveOrderRepository::class
                // DrataNiaViewModel's loading flag and service-code tracker.
                single { LoadingState() }
                // A factory, so each lookup gets a new FirebaseServiceCodeTracker, unlike the
                // single LoadingState above, which every caller shares.
                factory<ServiceCodeTracker> { FirebaseServiceCodeTracker() }
            }
        }
    }
}
