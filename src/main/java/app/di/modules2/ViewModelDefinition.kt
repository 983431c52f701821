/*
 * Supplies the instance code for the HomeNavigationViewModelBase factory that AppModuleFunction
 * registers, so Koin calls invoke each time that type or HomeNavigationViewModel is requested, and
 * each call produces a fresh view model. Every dependency comes from the Scope that Koin passes as
 * p1, which is the scope the view model is being resolved in. The ParametersHolder p2 is never
 * read, so parameters supplied at injection time have no effect. Singletons such as the
 * AddressRepository from AppModuleFunction are shared by every view model built here, while
 * factory-kind dependencies are rebuilt on each call.
 */
package app.di.modules2

import org.koin.core.qualifier.named
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.session.IsUserLoggedInFlow
import app.session.UserSessionCleaner
import app.preferences2.CuisinesSource
import app.tracking.UserAnalyticsUpdater
import address.repository.AddressRepository
import app.location.usecases.CurrentLocationAddressProvider
import app.location.usecases.LocationAddressResolvedSetter
import app.homeconfig.HomeConfigFlowProvider
import app.home2.model.NavigationItemsProvider
import app.location.usecases.SelectedAddressSupplier
import app.location.usecases.SelectedAddressSetter
import app.location.usecases.LocationEnabledSetter
import route.usecases.CurrentRouteSupplier
import route.usecases.SetRouteAction
import route.usecases.SetOrderRouteAction
import app.deeplink.routing.OrdersFlowSupplier
import app.location.usecases.LocationEnabledFlowProvider
import app.deeplink.routing.MiniFeedLinkHandler
import app.deeplink.routing.RestaurantListLinkHandler
import app.deeplink.routing.MobilePaymentsLinkHandler
import app.update.AppUpdateChecker
import app.deeplink.routing.CreditCardLinkHandler
import app.deeplink.routing.AlvoRaCreditLinkHandler
import app.session.IsDineInEnabledSupplier
import app.session.IsCashierEnabledSupplier
import app.session.IsCreditEnabledSupplier
import app.session.UserLoggedInStateSetter
import app.cashier.CashierSpotlightProvider
import app.cashier.CashierSpotlightSetter
import app.session.DineInSpotlightProvider
import app.cashier.MoneyCardsSupplier
import app.credit.CreditSpotlightProvider
import app.session.UserPropertiesUpdater
import app.session.UserRefresher
import app.account.AccountRepository
import app.login2.LoginHandler
import app.account.UserTokenProvider
import com.alvora.tbapp.features.account.modules.UserDataSource
import app.search.SearchNavigator
import app.home2.navigation.HomeNavigator
import android.content.SharedPreferences
import app.homeconfig.HomeConfigSupplier
import mobilepayment.repository.MobilePaymentRepository
import com.alvora.tbapp.features.account.modules.UserRepository
import app.home2.GalneToExtraNavigator
import app.home2.HomeRepository
import app.home2.ObserveErrorsUseCase
import app.home2.ErrorRepository
import app.home2.GetAlvoRaCreditDeepLinkUseCase
import app.home2.DeepLinkRepository
import app.home2.GetCreditEnabledUseCase
import app.home2.GetShouldShowNotificationsUseCase
import app.home2.GetCreditSpotlightUseCase
import app.home2.GetShouldClearGalneToUseCase
import app.home2.HomeNavigationViewModel

/**
 * Builds HomeNavigationViewModel by resolving each dependency from p1 by class and passing
 * them positionally. The order of the lookups must therefore match the constructor's parameter
 * order. Several parameters share similar account, flow and wallet types, so a swap between two
 * compatible types would still compile and wire the wrong instance. Each result is cast with as,
 * so a lookup that returns an instance of another type fails with ClassCastException only when the
 * view model is created, not when the module is built. HomeNavigationListener is resolved here
 * too, so it relies on the declaration made next to this one in AppModuleFunction.
 */
class ViewModelDefinition : Function2<Scope, ParametersHolder, Any> {
    /**
     * Kotlin evaluates the arguments left to right, so the lookups happen in the listed order. The
     * first lookup with no matching definition throws from Scope.get before the constructor runs,
     * and any singletons resolved before it stay created. Every lookup passes a null qualifier and
     * null parameters, so it matches only the unqualified definition of its class. The
     * SharedPreferences argument is the one exception and matches only the definition named
     * "SecureSharedPreferences". For example, if only an unnamed SharedPreferences were declared,
     * that lookup would fail even though the type exists.
     */
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): Any =
        HomeNavigationViewModel(
            p1.get<IsUserLoggedInFlow>(IsUserLoggedInFlow::class, null, null),
            p1.get<UserSessionCleaner>(UserSessionCleaner::class, null, null),
            p1.get<CuisinesSource>(CuisinesSource::class, null, null),
            p1.get<UserAnalyticsUpdater>(UserAnalyticsUpdater::class, null, null),
            p1.get<AddressRepository>(AddressRepository::class, null, null),
            p1.get<CurrentLocationAddressProvider>(CurrentLocationAddressProvider::class, null, null),
            p1.get<LocationAddressResolvedSetter>(LocationAddressResolvedSetter::class, null, null),
            p1.get<HomeConfigFlowProvider>(HomeConfigFlowProvider::class, null, null),
            p1.get<NavigationItemsProvider>(NavigationItemsProvider::class, null, null),
            p1.get<SelectedAddressSupplier>(SelectedAddressSupplier::class, null, null),
            p1.get<SelectedAddressSetter>(SelectedAddressSetter::class, null, null),
            p1.get<LocationEnabledSetter>(LocationEnabledSetter::class, null, null),
            p1.get<CurrentRouteSupplier>(CurrentRouteSupplier::class, null, null),
            p1.get<LocationEnabledFlowProvider>(LocationEnabledFlowProvider::class, null, null),
            p1.get<MiniFeedLinkHandler>(MiniFeedLinkHandler::class, null, null),
            p1.get<RestaurantListLinkHandler>(RestaurantListLinkHandler::class, null, null),
            p1.get<MobilePaymentsLinkHandler>(MobilePaymentsLinkHandler::class, null, null),
            p1.get<AppUpdateChecker>(AppUpdateChecker::class, null, null),
            p1.get<CreditCardLinkHandler>(CreditCardLinkHandler::class, null, null),
            p1.get<AlvoRaCreditLinkHandler>(AlvoRaCreditLinkHandler::class, null, null),
            p1.get<IsDineInEnabledSupplier>(IsDineInEnabledSupplier::class, null, null),
            p1.get<IsCashierEnabledSupplier>(IsCashierEnabledSupplier::class, null, null),
            p1.get<IsCreditEnabledSupplier>(IsCreditEnabledSupplier::class, null, null),
            p1.get<UserLoggedInStateSetter>(UserLoggedInStateSetter::class, null, null),
            p1.get<CashierSpotlightProvider>(CashierSpotlightProvider::class, null, null),
            p1.get<CashierSpotlightSetter>(CashierSpotlightSetter::class, null, null),
            p1.get<DineInSpotlightProvider>(DineInSpotlightProvider::class, null, null),
            p1.get<MoneyCardsSupplier>(MoneyCardsSupplier::class, null, null),
            p1.get<CreditSpotlightProvider>(CreditSpotlightProvider::class, null, null),
            p1.get<UserPropertiesUpdater>(UserPropertiesUpdater::class, null, null),
            p1.get<UserRefresher>(UserRefresher::class, null, null),
            p1.get<AccountRepository>(AccountRepository::class, null, null),
            p1.get<LoginHandler>(LoginHandler::class, null, null),
            p1.get<UserTokenProvider>(UserTokenProvider::class, null, null),
            p1.get<UserDataSource>(UserDataSource::class, null, null),
            p1.get<SearchNavigator>(SearchNavigator::class, null, null),
            p1.get<HomeNavigator>(HomeNavigator::class, null, null),
            p1.get<SharedPreferences>(SharedPreferences::class, named("SecureSharedPreferences"), null),
            p1.get<HomeConfigSupplier>(HomeConfigSupplier::class, null, null),
            p1.get<GalneToExtraNavigator>(GalneToExtraNavigator::class, null, null),
            p1.get<HomeRepository>(HomeRepository::class, null, null),
            p1.get<MobilePaymentRepository>(MobilePaymentRepository::class, null, null),
            p1.get<UserRepository>(UserRepository::class, null, null),
            p1.get<ObserveErrorsUseCase>(ObserveErrorsUseCase::class, null, null),
            p1.get<ErrorRepository>(ErrorRepository::class, null, null),
            p1.get<GetAlvoRaCreditDeepLinkUseCase>(GetAlvoRaCreditDeepLinkUseCase::class, null, null),
            p1.get<DeepLinkRepository>(DeepLinkRepository::class, null, null),
            p1.get<GetCreditEnabledUseCase>(GetCreditEnabledUseCase::class, null, null),
            p1.get<GetShouldShowNotificationsUseCase>(GetShouldShowNotificationsUseCase::class, null, null),
            p1.get<GetCreditSpotlightUseCase>(GetCreditSpotlightUseCase::class, null, null),
            p1.get<GetShouldClearGalneToUseCase>(GetShouldClearGalneToUseCase::class, null, null),
            p1.get<app.account.CardsRepository>(app.account.CardsRepository::class, null, null),
            p1.get<app.order.presenter.ActiveOrderBannersPresenter>(app.order.presenter.ActiveOrderBannersPresenter::class, null, null),
            p1.get<SetRouteAction>(SetRouteAction::class, null, null),
            p1.get<SetOrderRouteAction>(SetOrderRouteAction::class, null, null),
            p1.get<OrdersFlowSupplier>(OrdersFlowSupplier::class, null, null),
        )
}
