/*
 * Builds the objects behind AppModule's OrdersDefinition bindings: count 0 is the ReviewApi
 * singleton, and count 1 is the view model served for BaseRestaurantListViewModel. The else branch
 * resolves 45 dependencies from the Koin scope, one get call each, and passes them positionally to
 * RestaurantListViewModel. Every lookup goes through the scope handed to invoke, and the
 * parameters holder is never read. Values supplied at injection time therefore cannot change what
 * is built.
 */
package app.di.modules8

import android.content.SharedPreferences
import app.actions.DialogAction
import app.actions.FilterAction
import app.actions.FilterSetAction
import app.actions.FlagAction
import app.actions.LoadingAction
import app.actions.LoadingStateSource
import app.actions.ProgressStateSource
import app.actions.RefreshAction
import app.actions.SortAction
import app.actions.StringAction
import app.actions.ToggleAction
import app.actions.UserAction
import app.coroutines.CoroutineDispatchers
import app.deeplink.routing.CreditFlowSupplier
import app.deeplink.routing.MiniFeedLinkHandler
import app.deeplink.routing.RestaurantListLinkNavigator
import app.deeplink.routing.RestaurantsFlowSupplier
import app.filters.adapters.CuisineLookup
import app.filters.adapters.FlowSource
import app.filters.adapters.FlowProvider
import app.filters.adapters.ItemListProvider
import app.filters.adapters.PreferenceLookup
import app.filters.adapters.RouteSelector
import app.filters.adapters.VoidAction
import app.graph.sheet.ActiveFenteNoHandler
import com.alvora.tbapp.features.order.models.ActiveFenteNo
import app.restaurantlist.ui.OrderSummary
import app.menu.usecases.ValueMatcher
import app.order.usecases.ActiveOrderBannersSource
import app.order.usecases.OrderDetailsSource
import app.brateren.RestaurantListSource
import app.brateren.RestaurantMapper
import app.restaurants.announcement.AnnouncementFetcher
import app.restaurants.announcement.AnnouncementFlowSource
import app.review.network.ReviewApi
import app.screenstate.ScreenStateSource
import app.session.SessionSource
import app.userdata.OrderCountSource
import app.orderhistory.OrderHistoryFlowSource
import user.UserRepository2
import billing.credit.CreditAnalytics
import location.search.SearchStateSource
import location.search.UserAddressSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import restaurants.list.analytics.RestaurantListAnalytics
import retrofit2.Retrofit
import route.usecases.CurrentRouteSupplier
import route.usecases.PendingFlowSupplier
import route.usecases.SetRouteAction

/**
 * Implements the plain two-argument function type so AppModule can cast an instance to Koin's
 * Definition, whose receiver form has the same runtime shape. The cast is unchecked, so a wrong
 * count only shows up as a ClassCastException when the result is used as the requested type.
 */
class OrdersDefinition(private val count: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // Only 0 is matched explicitly. Any other value, including negative ones, builds the view
        // model, so AppModule's use of 1 is a convention rather than a checked value.
        return when (count) {
            // Uses the unqualified Retrofit binding. Because AppModule declares ReviewApi with
            // single, Retrofit.create runs once per Koin container and the proxy is then shared.
            0 -> scope.get<Retrofit>(Retrofit::class, null, null).create(ReviewApi::class.java)
            else -> {
                // All bindings are resolved before the constructor runs. If any is missing, Koin
                // throws at this point and no view model is created or partly wired.
                val activeOrderBannersSource: ActiveOrderBannersSource = scope.get<ActiveOrderBannersSource>(ActiveOrderBannersSource::class, null, null)
                // Generic type arguments are erased at runtime, so Koin matches only on
                // ActiveFenteNoHandler plus the ACTIVE_ORDERS_MAPPER qualifier. The ActiveFenteNo
                // and OrderSummary arguments are not checked when it is fetched.
                val activeFenteNoHandler: ActiveFenteNoHandler<ActiveFenteNo, OrderSummary> =
                    scope.get<ActiveFenteNoHandler<ActiveFenteNo, OrderSummary>>(ActiveFenteNoHandler::class, named("ACTIVE_ORDERS_MAPPER"), null)
                // Unlike the handler above, this and the following lookups pass a null qualifier,
                // so each takes the default binding for its class.
                val currentRouteSupplier: CurrentRouteSupplier = scope.get<CurrentRouteSupplier>(CurrentRouteSupplier::class, null, null)
                val pendingFlowSupplier: PendingFlowSupplier = scope.get<PendingFlowSupplier>(PendingFlowSupplier::class, null, null)
                val setRouteAction: SetRouteAction = scope.get<SetRouteAction>(SetRouteAction::class, null, null)
                val userAction: UserAction = scope.get<UserAction>(UserAction::class, null, null)
                val searchStateSource: SearchStateSource = scope.get<SearchStateSource>(SearchStateSource::class, null, null)
                val userAddressSource: UserAddressSource = scope.get<UserAddressSource>(UserAddressSource::class, null, null)
                val restaurantListSource: RestaurantListSource = scope.get<RestaurantListSource>(RestaurantListSource::class, null, null)
                val coroutineDispatchers: CoroutineDispatchers = scope.get<CoroutineDispatchers>(CoroutineDispatchers::class, null, null)
                val screenStateSource: ScreenStateSource = scope.get<ScreenStateSource>(ScreenStateSource::class, null, null)
                val orderCountSource: OrderCountSource = scope.get<OrderCountSource>(OrderCountSource::class, null, null)
                val flowSource: FlowSource = scope.get<FlowSource>(FlowSource::class, null, null)
                val orderDetailsSource: OrderDetailsSource = scope.get<OrderDetailsSource>(OrderDetailsSource::class, null, null)
                val restaurantListAnalytics: RestaurantListAnalytics = scope.get<RestaurantListAnalytics>(RestaurantListAnalytics::class, null, null)
                val restaurantMapper: RestaurantMapper = scope.get<RestaurantMapper>(RestaurantMapper::class, null, null)
                val routeSelector: RouteSelector = scope.get<RouteSelector>(RouteSelector::class, null, null)
                val voidAction: VoidAction = scope.get<VoidAction>(VoidAction::class, null, null)
                val cuisineLookup: CuisineLookup = scope.get<CuisineLookup>(CuisineLookup::class, null, null)
                val preferenceLookup: PreferenceLookup = scope.get<PreferenceLookup>(PreferenceLookup::class, null, null)
                val creditFlowSupplier: CreditFlowSupplier = scope.get<CreditFlowSupplier>(CreditFlowSupplier::class, null, null)
                val miniFeedLinkHandler: MiniFeedLinkHandler = scope.get<MiniFeedLinkHandler>(MiniFeedLinkHandler::class, null, null)
                val restaurantListLinkNavigator: RestaurantListLinkNavigator =
                    scope.get<RestaurantListLinkNavigator>(RestaurantListLinkNavigator::class, null, null)
                val restaurantsFlowSupplier: RestaurantsFlowSupplier = scope.get<RestaurantsFlowSupplier>(RestaurantsFlowSupplier::class, null, null)
                // In AppModule, FilterAction is declared as a factory backed by
                // FactoryDefinition(1), so each view model built here receives its own
                // FilterActionHandler instead of a shared one.
                val filterAction: FilterAction = scope.get<FilterAction>(FilterAction::class, null, null)
                val filterSetAction: FilterSetAction = scope.get<FilterSetAction>(FilterSetAction::class, null, null)
                val toggleAction: ToggleAction = scope.get<ToggleAction>(ToggleAction::class, null, null)
                val dialogAction: DialogAction = scope.get<DialogAction>(DialogAction::class, null, null)
                val refreshAction: RefreshAction = scope.get<RefreshAction>(RefreshAction::class, null, null)
                val loadingAction: LoadingAction = scope.get<LoadingAction>(LoadingAction::class, null, null)
                val progressStateSource: ProgressStateSource = scope.get<ProgressStateSource>(ProgressStateSource::class, null, null)
                val flagAction: FlagAction = scope.get<FlagAction>(FlagAction::class, null, null)
                val sortAction: SortAction = scope.get<SortAction>(SortAction::class, null, null)
                val orderHistoryFlowSource: OrderHistoryFlowSource = scope.get<OrderHistoryFlowSource>(OrderHistoryFlowSource::class, null, null)
                // Resolved by class alone, just as NextDefinition does for the map view model.
                // Both view models therefore get whatever single binding UserRepository2 has in
                // this scope.
                val userRepository: UserRepository2 = scope.get<UserRepository2>(UserRepository2::class, null, null)
                val announcementFetcher: AnnouncementFetcher = scope.get<AnnouncementFetcher>(AnnouncementFetcher::class, null, null)
                val announcementFlowSource: AnnouncementFlowSource = scope.get<AnnouncementFlowSource>(AnnouncementFlowSource::class, null, null)
                val sessionSource: SessionSource = scope.get<SessionSource>(SessionSource::class, null, null)
                val loadingStateSource: LoadingStateSource = scope.get<LoadingStateSource>(LoadingStateSource::class, null, null)
                val valueMatcher: ValueMatcher = scope.get<ValueMatcher>(ValueMatcher::class, null, null)
                val creditAnalytics: CreditAnalytics = scope.get<CreditAnalytics>(CreditAnalytics::class, null, null)
                val itemListProvider: ItemListProvider = scope.get<ItemListProvider>(ItemListProvider::class, null, null)
                val stringAction: StringAction = scope.get<StringAction>(StringAction::class, null, null)
                // The SecureSharedPreferences qualifier is required. An unqualified
                // SharedPreferences binding, if one exists, is not what reaches the view model.
                val preferences: SharedPreferences =
                    scope.get<SharedPreferences>(SharedPreferences::class, named("SecureSharedPreferences"), null)
                // Arguments are positional, so their order must match the constructor's, not the
                // order of the lookups above. For example, itemListProvider is fetched before
                // stringAction but passed after it, and FlowProvider is resolved inline as the
                // last argument.
                restaurantlist.RestaurantListViewModel(
                    activeOrderBannersSource,
                    activeFenteNoHandler,
                    currentRouteSupplier,
                    pendingFlowSupplier,
                    setRouteAction,
                    userAction,
                    searchStateSource,
                    userAddressSource,
                    restaurantListSource,
                    coroutineDispatchers,
                    screenStateSource,
                    orderCountSource,
                    flowSource,
                    orderDetailsSource,
                    restaurantListAnalytics,
                    restaurantMapper,
                    routeSelector,
                    voidAction,
                    cuisineLookup,
                    preferenceLookup,
                    creditFlowSupplier,
                    miniFeedLinkHandler,
                    restaurantListLinkNavigator,
                    restaurantsFlowSupplier,
                    filterAction,
                    filterSetAction,
                    toggleAction,
                    dialogAction,
                    refreshAction,
                    loadingAction,
                    progressStateSource,
                    flagAction,
                    sortAction,
                    orderHistoryFlowSource,
                    userRepository,
                    announcementFetcher,
                    announcementFlowSource,
                    sessionSource,
                    loadingStateSource,
                    valueMatcher,
                    creditAnalytics,
                    stringAction,
                    itemListProvider,
                    preferences,
                    scope.get<FlowProvider>(FlowProvider::class, null, null)
                )
            }
        }
    }
}
