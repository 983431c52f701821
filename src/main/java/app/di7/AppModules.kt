/*
 * Declares the app's Koin module. It holds the push messaging and registration singletons, account
 * sync, and the use cases and view models of the cashier, money-card and credit screens. A single
 * is created once and shared, and a factory builds a new instance on every lookup. Several
 * definitions reuse index-selected factory classes cast to typed definitions. The use-case lambdas
 * capture a dependency that is resolved when their factory runs, not when they are invoked.
 */
package app.di7

import locationlist.LocationListViewModel
import api.ApiRepository
import app.cashier.CashierSpotlightSetter
import app.galnora.analytics.CashierAnalytics
import app.galnora.analytics.CashierAnalyticsTracker
import app.galnora.usecases.MoneyCardsProvider
import app.galnora.usecases.SpotlightUseCase
import app.galnora.usecases.TokenUseCase
import app.moneycard3.CheckMoneyCardsUseCase
import app.moneycard3.UpdateAndCheckMoneyCardsUseCase
import app.moneycard4.MoneyCardViewModel
import app.moneycard4.MoneyCardViewModel2
import billing.credit2.AlvoraCreditsViewModel
import billing.credit2.AlvoraCreditsViewModelBase
import jalrotec.IJalroTecRepository
import jalrotec.JalroTecRepository
import app.nearby.MobilePaymentRestaurantsSource
import app.nearby.NearbyRestaurantsRepository
import com.alvora.tbapp.features.mobilepayment.MobilePaymentViewModel
import kotlinx.coroutines.flow.flow
import org.koin.core.module.dsl.viewModel
import mobilepayment.repository.MobilePaymentRepository
import restaurantsdata.GetRestaurantsUseCase
import tracking.MobilePaymentRestaurantsTracker
import tracking.RestaurantAnalyticsTracker
import app.draggable.ClientDefinitions
import app.draggable.ServicesDefinitions
import push.azure.AzurePushRegistrationModule
import com.google.firebase.messaging.FirebaseMessaging
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import notifications.RegistrationRepository
import sync.AccountSync

/**
 * The casts to Definition are unchecked, so the object built for an index must really be of the
 * declared type, or the failure surfaces where it is used.
 */
@Suppress("UNCHECKED_CAST")
object AppModules {
    val appModule: Module = module {
        // Index 1 of ServicesDefinitions supplies the single FirebaseMessaging instance.
        single<FirebaseMessaging>(definition = ServicesDefinitions(1) as Definition<FirebaseMessaging>)

        // ApiClientFactory(0) looks up this AZURE-qualified instance, and the bind also exposes it
        // as a RegistrationRepository.
        single<AzurePushRegistrationModule>(
            named("AZURE"),
            definition = ClientDefinitions(1) as Definition<AzurePushRegistrationModule>
        ) bind RegistrationRepository::class

        // Bound as RegistrationRepository too, so every unqualified lookup below gets this one instance.
        single<ApiRepository>(definition = ApiClientFactory(0) as Definition<ApiRepository>) bind RegistrationRepository::class

        // A new AccountSync on every lookup, each one given the unqualified
        // RegistrationRepository.
        factory<AccountSync>(definition = RepositoryFactory(0) as Definition<AccountSync>)

        // The cashier (mobile payment) screens: codes, cards, spotlight, nearby restaurants, analytics.
        factory<CashierAnalytics> { CashierAnalyticsTracker() }
        factory<RestaurantAnalyticsTracker> { MobilePaymentRestaurantsTracker() }
        // Each call forwards its argument to getCashierPerUserToken on the repository captured
        // here.
        factory { val repository = get<MobilePaymentRepository>(); TokenUseCase { repository.getCashierPerUserToken(it) } }
        // Each call passes its argument to the captured spotlight setter.
        factory { val setter = get<CashierSpotlightSetter>(); SpotlightUseCase { setter.set(it) } }
        // True while the cards are fetched again, then false: the screen shows the fresh list.
        factory { val repository = get<MobilePaymentRepository>(); MoneyCardsProvider { flow { emit(true); repository.fetchMobilePaymentCards(); emit(false) } } }
        // One shared source, also resolvable as NearbyRestaurantsRepository, so both lookups see
        // the same instance.
        single { MobilePaymentRestaurantsSource(get()) } bind NearbyRestaurantsRepository::class
        // The lambda reads source.restaurants on every call rather than once at creation.
        factory { val source = get<MobilePaymentRestaurantsSource>(); GetRestaurantsUseCase { source.restaurants } }
        // The imported MobilePaymentViewModel, which takes no dependencies, is distinct from the
        // paymentcode one below.
        viewModel { MobilePaymentViewModel() }
        // A restaurant's payment code screen (MobilePaymentCodeFragment).
        viewModel { paymentcode.MobilePaymentViewModel(get()) }
        viewModel { LocationListViewModel(get()) }

        // The money-card management screens (cards, physical card delivery, cancel, over-the-limit rule).
        factory<CheckMoneyCardsUseCase> { UpdateAndCheckMoneyCardsUseCase(get()) }
        // Asking for MoneyCardViewModel yields a MoneyCardViewModel2 whose four constructor
        // arguments are resolved by type.
        viewModel<MoneyCardViewModel> { MoneyCardViewModel2(get(), get(), get(), get()) }

        // The credit screens: a money card's balance loaded into credit, the auto-credit subscription.
        factory<IJalroTecRepository> { JalroTecRepository(get()) }
        // The second argument refetches the mobile payment cards through the repository resolved
        // when the view model is created.
        viewModel<AlvoraCreditsViewModelBase> { val repository = get<MobilePaymentRepository>(); AlvoraCreditsViewModel(get(), { repository.fetchMobilePaymentCards() }, get(), get()) }
    }
}
