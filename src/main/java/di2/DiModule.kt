package di2

import delegates.AddressRestaurantsDelegate
import delegates.RestaurantsSupplierDelegate
import delegates.AddressRestaurantsSource
import delegates.RestaurantsSupplier
import app.restaurants.dinein2.DineInViewModel
import app.restaurants.dinein2.DineInViewModelBase
import org.koin.dsl.bind
import org.koin.dsl.binds
import org.koin.core.module.Module as ModuleDefinition
import app.restaurants.dinein3.DineInRepository
import org.koin.core.module.dsl.viewModel
import org.koin.core.definition.Definition
import app.actions.FilterAction
import app.actions.SortAction
import app.actions.SortActionHandler
import app.analytics.dinein.DineInAnalyticsTracker
import app.brateren.RestaurantListItemsBuilder
import app.brateren.RestaurantMapper
import app.restaurants.api.RestaurantListApi
import app.brateren.TrackerFactory
import app.deeplink.routing.ConnectionFlowProvider
import app.deeplink.routing.ConnectionFlowSupplier
import app.deeplink.routing.RestaurantListLinkOpener
import app.deeplink.routing.RestaurantListLinkOpenerImpl
import app.di.modules6.SingletonDefinitions
import app.di.modules8.FactoryDefinition as ActionFactoryDefinition
import app.filters.adapters.BusinessTypeFilterSetter
import app.filters.adapters.FilterStateSetter
import app.orderhistory.OrderHistoryFlowSource
import app.preferences2.BusinessTypeFilterHolder
import app.preferences2.BusinessTypeFilterHolderImpl
import com.alvora.tbapp.features.account.modules.UserDataSource
import app.preferences2.CuisinesCache
import app.preferences2.FilterPreferencesRepository
import filterevents.AddressesListActions
import filterevents.DineInFilterStore
import filterevents.LocationListLambda
import app.actions.FlagAction
import app.actions.SetInternalFlagAction
import app.actions.StringAction
import app.actions.SearchQueryHandler
import app.checkout3.CheckoutErrorReporter
import network.checkout.UserDiscountCouponApi
import retrofit2.Retrofit
import analytics.checkout.CheckoutAnalyticsTracker
import analytics.checkout.CheckoutTracker
import app.analytics.restaurant.RestaurantAnalyticsSink
import app.analytics.restaurant.RestaurantTrackerImpl
import app.cart.summary.HistoryMenuStateBuilder
import app.cart.summary.HistoryMenuStateBuilderContract
import app.menu.usecases.DeliveryRuleUpdater
import app.menu.usecases.OrderMenuUseCase
import app.menu.usecases.RestaurantRouteSelector
import app.menu.usecases.RouteSelector
import orderoptions.usecases.ChangeRestaurantRoute
import orderoptions.usecases.ChangeRestaurantRouteUseCase
import restaurant.mapping.RestaurantResponseMapper

object DiModule {
    /**
     * RESPONSIBILITY: This property constructs the Koin module for this feature and
     * registers its definitions on it.
     */
    val module = ModuleDefinition(false).apply {
        // Registered as single, so both delegates below receive the same repository instance.
        single<DineInRepository>(definition = RestaurantsSingleDefinition())
        single<RestaurantListApi>(definition = TrackerFactory())
        // Factory definitions build a new delegate on every request.
        factory<AddressRestaurantsDelegate>(definition = PrimaryFactoryDefinition()) bind AddressRestaurantsSource::class
        factory<RestaurantsSupplierDelegate>(definition = SecondaryFactoryDefinition()) bind RestaurantsSupplier::class
        viewModel<DineInViewModel>(definition = RestaurantViewModelDefinition()) bind DineInViewModelBase::class
        // The dine-in view model's other parameters, each on the class that does its job.
        factory<RestaurantMapper> { get<RestaurantListItemsBuilder>() }
        factory<FilterAction>(definition = ActionFactoryDefinition(1) as Definition<FilterAction>)
        factory<SortAction> { SortActionHandler(get(), get()) }
        // The dine-in list's own filter store, shared by the action handlers and the view model.
        single<DineInFilterStore> { DineInFilterStore() } binds arrayOf(AddressesListActions::class, LocationListLambda::class)
        // The filter sheet's preference and kosher options.
        single<CuisinesCache> { FilterPreferencesRepository(get()) }
        // The restaurant list's loading flag and last searched city.
        factory<FlagAction> { SetInternalFlagAction(get()) }
        factory<StringAction> { SearchQueryHandler(get()) }
        single<DineInAnalyticsTracker>(definition = SingletonDefinitions(2) as Definition<DineInAnalyticsTracker>)
        factory<ConnectionFlowSupplier> { ConnectionFlowProvider(get()) }
        factory<RestaurantListLinkOpener> { RestaurantListLinkOpenerImpl(get()) }
        // One business-type filter, read by the flow provider and written by the setter.
        single<BusinessTypeFilterHolder> { BusinessTypeFilterHolderImpl() }
        factory<FilterStateSetter> { BusinessTypeFilterSetter(get()) }
        factory {
            val users = get<UserDataSource>()
            OrderHistoryFlowSource { users.userFlow() }
        }
        // Checkout: the 3-D Secure submit errors go to the checkout error reporter.
        factory<app.analytics3.AnalyticsTracker> { get<CheckoutErrorReporter>() }
        factory<CheckoutAnalyticsTracker> { CheckoutTracker(get(), get(), get(), get(), get(), get(), get(), get()) }
        factory<app.orderoptions.billing.BillingStateReducer> { app.orderoptions.billing.BillingStateReducerImpl(get()) }
        single<UserDiscountCouponApi> { get<Retrofit>().create(UserDiscountCouponApi::class.java) }
        // The coupons screen (features.coupons.CouponsFragment) lists the user's coupons.
        viewModel<features.coupons.CouponsViewModel> { features.coupons.UserCouponsViewModel(get(), get()) }
        // Menu: the restaurant for a route, the menu with past orders, the order's delivery rule and route.
        factory<RouteSelector> { RestaurantRouteSelector(get(), get(), get(), RestaurantResponseMapper()) }
        factory<HistoryMenuStateBuilderContract> { HistoryMenuStateBuilder(get()) }
        factory<DeliveryRuleUpdater> { OrderMenuUseCase(get(), get(), get(), get(), get(), get()) }
        factory<ChangeRestaurantRoute> { ChangeRestaurantRouteUseCase(get(), get(), get(), get(), get()) }
        factory<RestaurantAnalyticsSink> { RestaurantTrackerImpl(get(), get(), get(), get(), get(), get(), get()) }
        // Dish page: DishFragment's view models.
        viewModel<dish.viewmodel.DishViewModel>(definition = app.di4.ViewModelModuleDefinitions(0) as Definition<dish.viewmodel.DishViewModel>) bind dish.viewmodel.BaseDishViewModel::class
        viewModel { dish.assignedusers.AssignedUsersViewModel(get(), get()) } bind dish.assignedusers.AssignedUsersViewModelBase::class
        // Its additional-information sheet: the dish's sections, loaded through the restaurant repository.
        factory<service2.ServiceContract> { service2.ServiceDelegate(get()) }
        viewModel<app.dish.additionalinfo.BaseAdditionalInformationViewModel>(definition = app.di4.ProfileModuleDefinitions(0) as Definition<app.dish.additionalinfo.BaseAdditionalInformationViewModel>)
        // Grocery catalogue: GroceriesItemsFragment's view model and what it takes.
        factory<app.provider.Supplier>(definition = app.di4.OrderModuleDefinitions(2) as Definition<app.provider.Supplier>)
        factory<app.cart.summary.MenuStateBuilderContract> { app.cart.summary.MenuStateBuilder() }
        factory<app.dish.usecases.SetDishListOperation> { app.dish.usecases.SetDishListAdapter(get()) }
        factory<app.menu.usecases.RulesFlowFactory> { app.menu.usecases.UpdateDishQuantityUseCase(get(), get()) }
        viewModel { app.groceries.menu.GroceriesMenuItemViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) } bind app.groceries.menu.RestaurantMenuActions::class
        // Restaurant reviews sheet: its presenter pages through the reviews.
        factory<contract.RestaurantReviews.Presenter> { contract.RestaurantReviewsPresenter(get()) }
        // The menu's reviews sheet (RestaurantInfoDialog) pages through the reviews with its view model.
        viewModel { viewmodels.ReviewsViewModel(get()) }
        // Restaurant info: RestaurantAboutFragment's view model and the info-view tracker it sends.
        factory<analytics3.InfoViewTracker> { analytics3.RestaurantInfoViewTracker() }
        viewModel { restaurant.about.viewmodel.RestaurantAboutViewModel(get(), get(), get()) } bind restaurant.about.viewmodel.AboutViewModelBase::class
        // Menu search: AlsaViaFragmentCompose's view model and what it takes.
        factory<app.menusearch.MenuFilter> { app.menusearch.MenuSearchFilter() }
        factory<app.menu.state.MenuStateFactory> { app.menu.state.DefaultMenuStateFactory(get(), get()) }
        factory { app.cart.CartLimitSource { get<app.cart.CartSource>()().discountPercentCouponAmount } }
        viewModel { app.alsavia.viewmodel.AlsaViaViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) } bind app.alsavia.viewmodel.AlsaViaViewModelBase::class
    }
}
