package app.di.modules2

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
class ViewModelDefinition : Function2<kh0.a_2, gh0.a_2, Any> {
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
        p1: kh0.a_2,
        p2: gh0.a_2,
    ): Any =
        HomeNavigationViewModelBase(
            p1.a(
                OrderFlow::class,
                null,
                null,
            ) as OrderFlow,
            p1.a(
                ChannelDoubleCartSuspendAction::class,
                null,
                null,
            ) as ChannelDoubleCartSuspendAction,
            p1.a(
                HomeNavigationContract::class,
                null,
                null,
            ) as HomeNavigationContract,
            p1.a(
                AlvoraApi::class,
                null,
                null,
            ) as AlvoraApi,
            p1.a(
                RestaurantsRespository::class,
                null,
                null,
            ) as RestaurantsRespository,
            p1.a(
                CartFlow::class,
                null,
                null,
            ) as CartFlow,
            p1.a(
                SharedPrefsToken::class,
                null,
                null,
            ) as SharedPrefsToken,
            p1.a(
                HomeFlow::class,
                null,
                null,
            ) as HomeFlow,
            p1.a(
                ProfileFlow::class,
                null,
                null,
            ) as ProfileFlow,
            p1.a(
                SessionState::class,
                null,
                null,
            ) as SessionState,
            p1.a(
                ChatFlow::class,
                null,
                null,
            ) as ChatFlow,
            p1.a(
                SessionStarter::class,
                null,
                null,
            ) as SessionStarter,
            p1.a(
                currentCart::class,
                null,
                null,
            ) as currentCart,
            p1.a(
                AnalyticsPageViewSender::class,
                null,
                null,
            ) as AnalyticsPageViewSender,
            p1.a(
                OrderListFlow::class,
                null,
                null,
            ) as OrderListFlow,
            p1.a(
                NationalKrParamsRetriever::class,
                null,
                null,
            ) as NationalKrParamsRetriever,
            p1.a(
                LanguageUpdater::class,
                null,
                null,
            ) as LanguageUpdater,
            p1.a(
                AlvoRaAnalytics::class,
                null,
                null,
            ) as AlvoRaAnalytics,
            p1.a(
                PreferencesRepo::class,
                null,
                null,
            ) as PreferencesRepo,
            p1.a(
                AccountSessionSource::class,
                null,
                null,
            ) as AccountSessionSource,
            p1.a(
                AccountStatusSource::class,
                null,
                null,
            ) as AccountStatusSource,
            p1.a(
                AccountDetailsSource::class,
                null,
                null,
            ) as AccountDetailsSource,
            p1.a(
                AccountBalanceSource::class,
                null,
                null,
            ) as AccountBalanceSource,
            p1.a(
                AccountPaymentSource::class,
                null,
                null,
            ) as AccountPaymentSource,
            p1.a(
                AccountOrdersSource::class,
                null,
                null,
            ) as AccountOrdersSource,
            p1.a(
                FeatureToggles::class,
                null,
                null,
            ) as FeatureToggles,
            p1.a(
                FeatureToggleUpdater::class,
                null,
                null,
            ) as FeatureToggleUpdater,
            p1.a(
                AccountPermissionsSource::class,
                null,
                null,
            ) as AccountPermissionsSource,
            p1.a(
                AccountAddressSource::class,
                null,
                null,
            ) as AccountAddressSource,
            p1.a(
                AccountUpdatesSource::class,
                null,
                null,
            ) as AccountUpdatesSource,
            p1.a(
                AccountLoginSource::class,
                null,
                null,
            ) as AccountLoginSource,
            p1.a(
                PaymentFlow::class,
                null,
                null,
            ) as PaymentFlow,
            p1.a(
                LoginFlow::class,
                null,
                null,
            ) as LoginFlow,
            p1.a(
                SearchFlow::class,
                null,
                null,
            ) as SearchFlow,
            p1.a(
                RestaurantFlow::class,
                null,
                null,
            ) as RestaurantFlow,
            p1.a(
                WalletStateSource::class,
                null,
                null,
            ) as WalletStateSource,
            p1.a(
                WalletActions::class,
                null,
                null,
            ) as WalletActions,
            p1.a(
                CouponFlow::class,
                null,
                null,
            ) as CouponFlow,
            p1.a(
                WalletRepository::class,
                null,
                null,
            ) as WalletRepository,
            p1.a(
                HomeFeedLoader::class,
                null,
                null,
            ) as HomeFeedLoader,
            p1.a(
                HomeFeedTracker::class,
                null,
                null,
            ) as HomeFeedTracker,
            p1.a(
                SettingsFlow::class,
                null,
                null,
            ) as SettingsFlow,
            p1.a(
                DeliveryFlow::class,
                null,
                null,
            ) as DeliveryFlow,
            p1.a(
                BannerProvider::class,
                null,
                null,
            ) as BannerProvider,
            p1.a(
                OnboardingRepository::class,
                null,
                null,
            ) as OnboardingRepository,
            p1.a(
                DeepLinkHandler::class,
                null,
                null,
            ) as DeepLinkHandler,
            p1.a(
                AccountModuleFacade::class,
                null,
                null,
            ) as AccountModuleFacade,
            p1.a(
                NotificationPermissionChecker::class,
                null,
                null,
            ) as NotificationPermissionChecker,
            p1.a(
                HomeNavigationListener::class,
                null,
                null,
            ) as HomeNavigationListener,
            p1.a(
                SharedPreferences::class,
                hh0.b_2.a("SecureSharedPreferences"),
                null,
            ) as SharedPreferences,
            p1.a(
                AppMonitor::class,
                null,
                null,
            ) as AppMonitor,
        )
}
