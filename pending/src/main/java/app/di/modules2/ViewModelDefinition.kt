package app.di.modules2

import org.koin.core.qualifier.named
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import account.AccountAddressSource
import account.AccountBalanceSource
import account.AccountDetailsSource
import account.AccountLoginSource
import account.AccountOrdersSource
import account.AccountPaymentSource
import account.AccountPermissionsSource
import account.AccountSessionSource
import account.AccountStatusSource
import account.AccountUpdatesSource
import account.PreferencesRepo
import analytics.AlvoRaAnalytics
import analytics.currentCart
import android.content.SharedPreferences
import banners.BannerProvider
import cart.CartFlow
import chat.ChatFlow
import com.alvora.tbapp.features.account.modules.AccountModuleFacade
import config.LanguageUpdater
import config.NationalKrParamsRetriever
import contract.HomeNavigationContract
import deeplinks.DeepLinkHandler
import fcm.ChannelDoubleCartSuspendAction
import features.FeatureToggleUpdater
import features.FeatureToggles
import flows.CouponFlow
import flows.DeliveryFlow
import flows.LoginFlow
import flows.OrderFlow
import flows.PaymentFlow
import flows.RestaurantFlow
import flows.SearchFlow
import flows.SettingsFlow
import app.home2.HomeNavigationViewModelBase
import homefeed.HomeFeedLoader
import homefeed.HomeFeedTracker
import app.analytics.home.HomeNavigationListener
import monitoring.AppMonitor
import navigation.HomeFlow
import navigation.OrderListFlow
import network.AlvoraApi
import notifications.NotificationPermissionChecker
import onboarding.OnboardingRepository
import pageviews.AnalyticsPageViewSender
import prefs.SharedPrefsToken
import profile.ProfileFlow
import restaurants.RestaurantsRespository
import session.SessionState
import startup.SessionStarter
import wallet.WalletActions
import wallet.WalletRepository
import wallet.WalletStateSource

/**
 * Builds HomeNavigationViewModelBase by resolving each dependency from p1 by class and passing
 * them positionally. The order of the lookups must therefore match the constructor's parameter
 * order. Several parameters share similar account, flow and wallet types, so a swap between two
 * compatible types would still compile and wire the wrong instance. Each result is cast with as,
 * so a lookup that returns an instance of another type fails with ClassCastException only when the
 * view model is created, not when the module is built. HomeNavigationListener is resolved here
 * too, so it relies on the declaration made next to this one in AppModuleFunction.
 */
class ViewModelDefinition : Function2<Scope, ParametersHolder, Any> {
    /**
     * p2 is never read, so any parameters passed with the request have no effect on construction.
     * Every lookup passes a null third argument, and all but one pass a null qualifier.
     * SharedPreferences is the exception: it is looked up with the "SecureSharedPreferences" name,
     * so a plain unqualified SharedPreferences declaration will not satisfy it, and renaming that
     * qualifier on either side breaks the match. All lookups run again on every call, so each view
     * model gets whatever the container holds for each class at that time. Adding a constructor
     * parameter means adding a lookup in the matching position and making sure p1 can resolve that
     * class. Dropping one means removing its lookup from the same position.
     */
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): Any =
        HomeNavigationViewModelBase(
            p1.get<OrderFlow>(OrderFlow::class, null, null),
            p1.get<ChannelDoubleCartSuspendAction>(ChannelDoubleCartSuspendAction::class, null, null),
            p1.get<HomeNavigationContract>(HomeNavigationContract::class, null, null),
            p1.get<AlvoraApi>(AlvoraApi::class, null, null),
            p1.get<RestaurantsRespository>(RestaurantsRespository::class, null, null),
            p1.get<CartFlow>(CartFlow::class, null, null),
            p1.get<SharedPrefsToken>(SharedPrefsToken::class, null, null),
            p1.get<HomeFlow>(HomeFlow::class, null, null),
            p1.get<ProfileFlow>(ProfileFlow::class, null, null),
            p1.get<SessionState>(SessionState::class, null, null),
            p1.get<ChatFlow>(ChatFlow::class, null, null),
            p1.get<SessionStarter>(SessionStarter::class, null, null),
            p1.get<currentCart>(currentCart::class, null, null),
            p1.get<AnalyticsPageViewSender>(AnalyticsPageViewSender::class, null, null),
            p1.get<OrderListFlow>(OrderListFlow::class, null, null),
            p1.get<NationalKrParamsRetriever>(NationalKrParamsRetriever::class, null, null),
            p1.get<LanguageUpdater>(LanguageUpdater::class, null, null),
            p1.get<AlvoRaAnalytics>(AlvoRaAnalytics::class, null, null),
            p1.get<PreferencesRepo>(PreferencesRepo::class, null, null),
            p1.get<AccountSessionSource>(AccountSessionSource::class, null, null),
            p1.get<AccountStatusSource>(AccountStatusSource::class, null, null),
            p1.get<AccountDetailsSource>(AccountDetailsSource::class, null, null),
            p1.get<AccountBalanceSource>(AccountBalanceSource::class, null, null),
            p1.get<AccountPaymentSource>(AccountPaymentSource::class, null, null),
            p1.get<AccountOrdersSource>(AccountOrdersSource::class, null, null),
            p1.get<FeatureToggles>(FeatureToggles::class, null, null),
            p1.get<FeatureToggleUpdater>(FeatureToggleUpdater::class, null, null),
            p1.get<AccountPermissionsSource>(AccountPermissionsSource::class, null, null),
            p1.get<AccountAddressSource>(AccountAddressSource::class, null, null),
            p1.get<AccountUpdatesSource>(AccountUpdatesSource::class, null, null),
            p1.get<AccountLoginSource>(AccountLoginSource::class, null, null),
            p1.get<PaymentFlow>(PaymentFlow::class, null, null),
            p1.get<LoginFlow>(LoginFlow::class, null, null),
            p1.get<SearchFlow>(SearchFlow::class, null, null),
            p1.get<RestaurantFlow>(RestaurantFlow::class, null, null),
            p1.get<WalletStateSource>(WalletStateSource::class, null, null),
            p1.get<WalletActions>(WalletActions::class, null, null),
            p1.get<CouponFlow>(CouponFlow::class, null, null),
            p1.get<WalletRepository>(WalletRepository::class, null, null),
            p1.get<HomeFeedLoader>(HomeFeedLoader::class, null, null),
            p1.get<HomeFeedTracker>(HomeFeedTracker::class, null, null),
            p1.get<SettingsFlow>(SettingsFlow::class, null, null),
            p1.get<DeliveryFlow>(DeliveryFlow::class, null, null),
            p1.get<BannerProvider>(BannerProvider::class, null, null),
            p1.get<OnboardingRepository>(OnboardingRepository::class, null, null),
            p1.get<DeepLinkHandler>(DeepLinkHandler::class, null, null),
            p1.get<AccountModuleFacade>(AccountModuleFacade::class, null, null),
            p1.get<NotificationPermissionChecker>(NotificationPermissionChecker::class, null, null),
            p1.get<HomeNavigationListener>(HomeNavigationListener::class, null, null),
            p1.get<SharedPreferences>(SharedPreferences::class, named("SecureSharedPreferences"), null),
            p1.get<AppMonitor>(AppMonitor::class, null, null),
        )
}
