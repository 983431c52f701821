/*
 * Registers the home's Koin definitions. Each `factory` builds a new object on every lookup, while
 * the `single`s (the spotlight stores, the error repository, the deep-link flow store, the two
 * service APIs and the navigation requests) are shared across the app. Many use cases are SAM
 * lambdas over UserDataSource or UserRepository that turn the user into the value the home needs.
 * `bind` and `binds` let one definition answer for several interfaces. A writer and a reader share
 * state only when both resolve to one of the singles.
 */
package app.home2

import app.account.AccountRepository
import app.account.StoredUserTokenProvider
import app.account.TokenAccountRepository
import app.account.UserTokenProvider
import app.cashier.CashierSpotlightProvider
import app.cashier.CashierSpotlightSetter
import app.cashier.CashierSpotlightStore
import app.cashier.DineInSpotlightStore
import app.cashier.MoneyCardsSupplier
import app.location.usecases.CurrentLocationAddressProvider
import app.location.usecases.CurrentLocationAddressUseCase
import app.location.usecases.LocationAddressResolvedSetter
import app.location.usecases.LocationEnabledFlowProvider
import app.location.usecases.LocationEnabledSetter
import app.location.usecases.LocationEnabledUseCase
import app.location.usecases.SelectedAddressSetter
import app.location.usecases.SelectedAddressSupplier
import app.location.usecases.SelectedAddressUseCase
import app.location.usecase.EnabledSetterForwarder
import app.location.usecase.StateUpdaterForwarder
import app.home2.model.NavigationItemsProvider
import app.session.DineInSpotlightProvider
import app.update.AppUpdateChecker
import app.update.StoreAppUpdateChecker
import app.session.IsUserLoggedInFlow
import app.session.UserLoggedInStateSetter
import app.session.UserSessionCleaner
import com.alvora.tbapp.features.account.modules.UserDataSource
import kotlinx.coroutines.flow.map
import mobilepayment.repository.MobilePaymentRepository
import org.koin.core.module.Module
import org.koin.core.definition.Definition
import org.koin.core.qualifier.named
import org.koin.android.ext.koin.androidContext
import android.content.res.Resources
import androidx.core.app.NotificationManagerCompat
import kotlinx.coroutines.flow.flow
import app.account.di.KoinDefinitionFactory
import app.chat.ChatEvents
import app.chat.ChatProvider
import app.modules.BffServiceDefinition
import update.network.UpdateUserDetailsApi
import app.credit.CreditSpotlightProvider
import app.credit.CreditSpotlightStore
import app.credit2.AlvoraCreditSpotlight
import app.deeplink.flows.DeepLinkFlowHolder
import app.deeplink.flows.DeepLinkFlowStore
import app.deeplink.routing.MiniFeedLinkHandler
import app.deeplink.routing.MiniFeedLinkHandlerImpl
import app.deeplink.routing.MobilePaymentsLinkHandler
import app.deeplink.routing.RestaurantListLinkNavigator
import app.deeplink.routing.RestaurantListLinkHandler
import app.deeplink.routing.SessionFlowSupplier
import app.deeplink.routing.RestaurantsFlowSupplier
import app.home2.navigation.HomeNavigationRequests
import app.home2.navigation.HomeNavigator
import app.homeconfig.HomeConfigFlowProvider
import app.homeconfig.HomeConfigSupplier
import app.homeconfig.homeConfigOf
import app.login2.LoginHandler
import app.login2.LoginModule
import app.search.RestaurantListSearchRepository
import app.search.SearchNavigator
import app.session.IsCashierEnabledSupplier
import app.session.IsCreditEnabledSupplier
import app.session.IsDineInEnabledSupplier
import app.session.UserPropertiesUpdater
import app.session.UserRefresher
import app.tracking.TrackerUserAnalyticsUpdater
import app.tracking.UserAnalyticsUpdater
import com.alvora.tbapp.features.account.modules.UserRepository
import org.koin.dsl.bind
import org.koin.dsl.binds
import org.koin.dsl.module
import org.koin.core.module.dsl.viewModel
import onboarding.OnBoardingViewModel
import onboarding.OnBoardingViewModelBase
import app.screenstate.ScreenStateHolder
import app.screenstate.ScreenStateSource
import app.session.MarketingBannerApi
import app.session.MarketingBannerSource
import app.session.SessionSource
import app.userdata.OrderCountSource
import app.userdata.UserCreditSource
import retrofit2.Retrofit

/** The home view model's use cases, each on the app's own repositories. */
val homeContractsModule: Module = module {
    // `bind` adds the interface as a second lookup type, so
    // `get<CurrentLocationAddressProvider>()` builds this use case.
    factory { CurrentLocationAddressUseCase(get()) } bind CurrentLocationAddressProvider::class
    factory { StateUpdaterForwarder(get()) } bind LocationAddressResolvedSetter::class
    factory { EnabledSetterForwarder(get()) } bind LocationEnabledSetter::class
    factory { LocationEnabledUseCase() } bind LocationEnabledFlowProvider::class
    // Both the setter and the supplier resolve here, but as a factory each lookup gets its own
    // SelectedAddressUseCase, so they share state only through the injected dependency.
    factory { SelectedAddressUseCase(get()) } binds arrayOf(SelectedAddressSetter::class, SelectedAddressSupplier::class)

    // With the type given explicitly, the definition resolves only as AccountRepository, not as
    // TokenAccountRepository.
    factory<AccountRepository> { TokenAccountRepository(get(), get()) }
    factory<UserTokenProvider> { StoredUserTokenProvider(get()) }

    factory {
        val users = get<UserDataSource>()
        // Maps each user emission to whether one is signed in, for example a user gives true and
        // null gives false.
        IsUserLoggedInFlow { users.userFlow().map { it != null } }
    }
    factory {
        val users = get<UserDataSource>()
        UserSessionCleaner { users.clearUserData() }
    }
    factory {
        val users = get<UserDataSource>()
        UserLoggedInStateSetter { users.setIntercomLoggedIn(it) }
    }

    // The spotlight flags live in the preferences the home view model writes them to.
    single { CashierSpotlightStore(get(named("SecureSharedPreferences"))) } binds arrayOf(CashierSpotlightProvider::class, CashierSpotlightSetter::class)
    // A single, so the flag read through DineInSpotlightProvider is the one this store keeps.
    single { DineInSpotlightStore(get(named("SecureSharedPreferences"))) } bind DineInSpotlightProvider::class
    factory { StoreAppUpdateChecker(get()) } bind AppUpdateChecker::class
    // A single, so an error set by one consumer reaches ObserveErrorsUseCase in another;
    // per-lookup instances would each hold their own flow, starting at null.
    single<ErrorRepository> { LastErrorRepository() }
    // A factory, but it wraps the single DeepLinkFlowStore, so every instance reads and writes the
    // same credit slot.
    factory<DeepLinkRepository> { FlowDeepLinkRepository(get()) }
    factory { ObserveErrorsUseCase(get()) }
    factory { GetAlvoRaCreditDeepLinkUseCase(get()) }
    factory { NavigationItemsProvider() }
    // A factory, so each lookup starts with its own null destination; a sender and an observer see
    // the same destination only if they hold the same instance.
    factory { GalneToExtraNavigator() }
    factory {
        val cards = get<MobilePaymentRepository>()
        MoneyCardsSupplier { cards.getCards() }
    }

    // The signed-in user, the deep-link flows and the routing that writes them.
    factory<UserDataSource>(definition = KoinDefinitionFactory(1) as Definition<UserDataSource>)
    // One store for the app, so links written by the routing handlers are the ones the home's
    // flows read.
    single { DeepLinkFlowStore() } bind DeepLinkFlowHolder::class
    factory<MobilePaymentsLinkHandler>(definition = KoinDefinitionFactory(2) as Definition<MobilePaymentsLinkHandler>)
    factory<MiniFeedLinkHandler> { MiniFeedLinkHandlerImpl(get()) }
    // The list reads, and clears once applied, the link that Home writes (RestaurantListLinkHandler, SessionFlowSupplier).
    factory<RestaurantListLinkNavigator> { RestaurantListLinkNavigator(get<RestaurantListLinkHandler>()::open) }
    factory<RestaurantsFlowSupplier> { RestaurantsFlowSupplier(get<SessionFlowSupplier>()::invoke) }
    factory<OrderCountSource> { UserCreditSource(get(), get(), get()) }
    // Retrofit builds the API once from the instance qualified "BFF_RETROFIT"; resolution fails if
    // no such Retrofit is registered.
    single<MarketingBannerApi> { get<Retrofit>(named("BFF_RETROFIT")).create(MarketingBannerApi::class.java) }
    factory<SessionSource> { MarketingBannerSource(get()) }
    factory { RestaurantListSearchRepository(get()) }
    // The handler is the LoginModule instance itself, so its lifetime follows that definition.
    factory<LoginHandler> { get<LoginModule>() }
    factory<ChatEvents> { get<ChatProvider>() }
    single<UpdateUserDetailsApi>(definition = BffServiceDefinition(0) as Definition<UpdateUserDetailsApi>)
    // Both interfaces resolve to a new TrackerUserAnalyticsUpdater on each lookup.
    factory { TrackerUserAnalyticsUpdater(get()) } binds arrayOf(UserAnalyticsUpdater::class, UserPropertiesUpdater::class)
    factory {
        val users = get<UserDataSource>()
        UserRefresher { users.getUser() }
    }

    // What the home offers follows the user's enabled features.
    factory {
        val users = get<UserDataSource>()
        // `currentUser()` runs on each invoke, not at resolution, so a later sign-in shows up; a
        // user with only MOBILE_PAYMENT gives HomeConfig(false, true).
        HomeConfigSupplier { homeConfigOf(users.currentUser()) }
    }
    factory {
        val users = get<UserDataSource>()
        // Recomputed for every user emission; a null user gives both flags false.
        HomeConfigFlowProvider { users.userFlow().map(::homeConfigOf) }
    }
    factory {
        val users = get<UserDataSource>()
        IsDineInEnabledSupplier { users.userFlow().map { homeConfigOf(it).isDineInEnabled } }
    }
    factory {
        val users = get<UserDataSource>()
        IsCashierEnabledSupplier { users.userFlow().map { homeConfigOf(it).isCashierEnabled } }
    }
    factory {
        val users = get<UserRepository>()
        // Same source as GetCreditEnabledUseCase below, read on each invoke.
        IsCreditEnabledSupplier { users.hasAlvoRaCredit }
    }
    factory {
        val users = get<UserRepository>()
        GetCreditEnabledUseCase { users.hasAlvoRaCredit }
    }
    // Built once with UserRepository's credit flag; also bound as HomeRepository, so
    // `fetchSpotlight` and the spotlight reads use one store.
    single { CreditSpotlightStore(get(named("SecureSharedPreferences")), get<UserRepository>().hasAlvoRaCredit) } binds arrayOf(CreditSpotlightProvider::class, HomeRepository::class)
    factory {
        val spotlight = get<CreditSpotlightStore>()
        // `get<CreditSpotlightStore>()` finds the single above by its own type; each emission of
        // the store is wrapped in an AlvoraCreditSpotlight.
        GetCreditSpotlightUseCase { spotlight().map(::AlvoraCreditSpotlight) }
    }
    // The prompt shows while the app may not post notifications.
    factory {
        val context = androidContext()
        // The cold flow checks the setting once per collection and emits its negation, so disabled
        // notifications give true; a new collection reads the setting again.
        GetShouldShowNotificationsUseCase { flow { emit(!NotificationManagerCompat.from(context).areNotificationsEnabled()) } }
    }
    // A destination kept for a signed-in user is dropped once no user is signed in.
    factory {
        val users = get<UserDataSource>()
        // Emits true while no user is signed in, for example once userFlow emits null after
        // sign-out.
        GetShouldClearGalneToUseCase { users.userFlow().map { it == null } }
    }
    // Both navigators resolve to this one object, so `openSearch` and `refreshHome` from any
    // caller land on the one channel the home screen follows.
    single { HomeNavigationRequests() } binds arrayOf(HomeNavigator::class, SearchNavigator::class)
    // A factory, so each consumer gets its own screen state.
    factory<ScreenStateSource> { ScreenStateHolder() }
    // The view model is kept per ViewModelStoreOwner by Koin and needs all seven dependencies
    // resolvable.
    viewModel<OnBoardingViewModelBase> { OnBoardingViewModel(get(), get(), get(), get(), get(), get(), get()) }
    // RestaurantSorter's labels.
    factory<Resources> { androidContext().resources }
}
