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
import app.location.usecases.LocationAddressResolvedUseCase
import app.location.usecases.LocationEnabledFlowProvider
import app.location.usecases.LocationEnabledSetter
import app.location.usecases.LocationEnabledUseCase
import app.location.usecases.SelectedAddressSetter
import app.location.usecases.SelectedAddressSupplier
import app.location.usecases.SelectedAddressUseCase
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
import org.koin.dsl.bind
import org.koin.dsl.binds
import org.koin.dsl.module

/** The home view model's use cases, each on the app's own repositories. */
val homeContractsModule: Module = module {
    factory { CurrentLocationAddressUseCase(get()) } bind CurrentLocationAddressProvider::class
    factory { LocationAddressResolvedUseCase(get()) } bind LocationAddressResolvedSetter::class
    factory { LocationEnabledUseCase(get()) } binds arrayOf(LocationEnabledSetter::class, LocationEnabledFlowProvider::class)
    factory { SelectedAddressUseCase(get()) } binds arrayOf(SelectedAddressSetter::class, SelectedAddressSupplier::class)

    factory<AccountRepository> { TokenAccountRepository(get(), get()) }
    factory<UserTokenProvider> { StoredUserTokenProvider(get()) }

    factory {
        val users = get<UserDataSource>()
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

    single { CashierSpotlightStore(get()) } binds arrayOf(CashierSpotlightProvider::class, CashierSpotlightSetter::class)
    single { DineInSpotlightStore(get()) } bind DineInSpotlightProvider::class
    factory { StoreAppUpdateChecker(get()) } bind AppUpdateChecker::class
    single<ErrorRepository> { LastErrorRepository() }
    factory<DeepLinkRepository> { FlowDeepLinkRepository(get()) }
    factory { ObserveErrorsUseCase(get()) }
    factory { GetAlvoRaCreditDeepLinkUseCase(get()) }
    factory { NavigationItemsProvider() }
    factory { GalneToExtraNavigator() }
    factory {
        val cards = get<MobilePaymentRepository>()
        MoneyCardsSupplier { cards.getCards() }
    }
}
