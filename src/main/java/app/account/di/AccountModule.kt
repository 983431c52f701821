package app.account.di

import features.activation.success.AccountUpdateSuccessViewModel
import features.activation.success.SuccessViewModelBase
import app.login.coroutines.LoginBaseViewModel
import app.login.coroutines.LoginViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.bind
import org.koin.dsl.module
import app.account.CardsRepository
import app.account.UserSessionManager
import app.login.usecase.CompleteLoginContract
import app.login.usecase.CompleteLoginUseCase
import app.moneycards.MoneyCardsService
import app.registration.analytics.AnalyticsTracker
import app.registration.analytics.RegistrationAnalyticsDispatcher
import app.login.analytics.LoginAnalytics
import app.login.analytics.LoginAnalyticsDispatcher
import app.login.link.BaseAuthViewModel
import app.login.link.PasswordLinkViewModel
import registration.register.RegisterModule
import registration.register.RegisterService
import account.di.AccountPagesDefinition
import app.account.AccountViewModel
import app.account.AccountViewModelBase
import app.drawer.DrawerItem
import app.events2.FirebaseSiteEventLogger
import app.events2.SiteEventLogger
import org.koin.core.definition.Definition
import org.koin.core.qualifier.named
import android.content.Context
import app.account.SessionService
import app.auth.api2.AuthRepositoryImpl
import app.auth.api2.AuthService
import app.debug.DebugEnvironmentPrefs
import app.debug.DebugEnvironmentSettings
import app.home2.FeatureModuleDefinition
import app.location.usecases.SessionRefresher
import app.login.usecase.LoginRemoteSource
import app.login.usecase.LoginRemoteSourceAdapter
import app.push.PushRegistrationService
import app.registration.auth.UserAuthenticationModule
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import marketing.MarketingUpdater
import org.koin.android.ext.koin.androidContext
import registration.NotificationHubRegistration
import registration.RegistrationApi
import settings.BooleanProvider
import settings.BooleanProviderAdapter
import settings.EnvironmentSetter
import settings.EnvironmentSetterAdapter
import settings.StringProvider
import settings.StringProviderAdapter
import sync.AccountSync
import settings.push.PushNotificationsStore
import settings.viewmodel.BaseSettingsViewModel
import settings.viewmodel.SettingsViewModel

val accountModule = module {
        // The account menu's item lists for each kind of user.
        includes(account.di.accountMenuPagesDefinitions, account.di.accountMenuBasicDefinitions, account.di.accountMenuDefinitions)
        // Also bound to SuccessViewModelBase, so callers can request the base type.
        viewModel { AccountUpdateSuccessViewModel() } bind SuccessViewModelBase::class
        // The login screen asks for the base type.
        viewModel<LoginBaseViewModel> { LoginViewModel(get(), get(), get(), get(), get(), get()) }
        // The steps that complete a login: store the user, start the session, money cards, push.
        single { UserSessionManager(get()) }
        single { CardsRepository(get(), get()) }
        single { MoneyCardsService(get()) }
        factory<CompleteLoginContract> { CompleteLoginUseCase(get(), get(), get(), get(), get(), get()) }
        single<AnalyticsTracker> { RegistrationAnalyticsDispatcher() }
        single<LoginAnalytics> { LoginAnalyticsDispatcher(get()) }
        single<RegisterService> { RegisterModule(get()) }
        // The password step of login asks for the base type.
        viewModel<BaseAuthViewModel> { PasswordLinkViewModel(get(), get(), get(), get(), get()) }
        // The account tab's menu: the fragment asks for the base type, scoped to the activity.
        viewModel<AccountViewModelBase> {
            AccountViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(named("SecureSharedPreferences")))
        }
        factory<SiteEventLogger> { FirebaseSiteEventLogger() }
        // The menu of a user with money cards and credit; the view model fills in slot 0 (the profile entry).
        @Suppress("UNCHECKED_CAST")
        factory<MutableList<DrawerItem>>(named("signed_in_with_money_cards_and_10bis_credit_drawer_items"), definition = AccountPagesDefinition(1) as Definition<MutableList<DrawerItem>>)
        // Login: the remote login, the authentication step, the new user's session (their addresses) and push.
        factory<LoginRemoteSource> { get<LoginRemoteSourceAdapter>() }
        @Suppress("UNCHECKED_CAST")
        single<UserAuthenticationModule>(definition = FeatureModuleDefinition(1) as Definition<UserAuthenticationModule>)
        factory<AuthService> { AuthRepositoryImpl(get()) }
        factory {
            val refresher = get<SessionRefresher>()
            SessionService { refresher.refresh() }
        }
        factory {
            val sync = get<AccountSync>()
            PushRegistrationService { sync.syncUser(it) }
        }
        factory {
            val tracker = get<AnalyticsTracker>()
            logging.AnalyticsTracker { tag, message -> tracker.trackError(tag, message) }
        }
        single<RegistrationApi> { NotificationHubRegistration(get()) }
        factory { MarketingUpdater(get()) }
        single { PushNotificationsStore(get(named("SecureSharedPreferences"))) }
        // The settings screen asks for the base type.
        viewModel<BaseSettingsViewModel> { get<SettingsViewModel>() }
        single<ReviewManager> { ReviewManagerFactory.create(androidContext()) }
        // The QA debug page keeps its environment in the QA debug preferences.
        single<DebugEnvironmentSettings> { DebugEnvironmentPrefs(androidContext().getSharedPreferences("qa_debug_preferences", Context.MODE_PRIVATE)) }
        factory<StringProvider> { StringProviderAdapter(get()) }
        factory<EnvironmentSetter> { EnvironmentSetterAdapter(get()) }
        factory<BooleanProvider> { get<BooleanProviderAdapter>() }
    }
