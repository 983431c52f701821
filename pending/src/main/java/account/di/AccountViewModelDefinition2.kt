/*
 * Registers with Koin either the concrete mobile payment repository or AccountViewModel, and the
 * variant fixed at construction decides which. The view model draws on nineteen scope lookups
 * covering order history, user, payment history, session, login, routing, analytics, cards, credit
 * and preferences. The parameters holder is never read, so nothing passed at injection time
 * reaches either constructor.
 */
package account.di

import android.content.SharedPreferences
import app.account.AccountViewModel
import app.account.flow.AccountStateSource
import app.account.flow.AccountStatusSource
import app.account.flow.CardsFlowSource
import app.account.flow.OrderHistoryFlowSource
import app.account.flow.PaymentHistorySource
import user.UserRepository2
import app.account4.SuspendAction
import app.actions.RefreshAction
import app.dispatchers.CoroutineDispatchers
import app.events2.SiteEventLogger
import app.order.usecases.ClearAllOrdersContract
import app.registration.auth.UserAuthenticationModule
import app.session.LoginStatusProvider
import app.session.SessionTracker
import app.settings.SettingsProvider
import app.state3.UiStateContract
import billing.credit.CreditAnalytics
import mobilepayment.api.MobilePaymentApi
import mobilepayment.repository.MobilePaymentRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import route.usecases.SetRouteAction

// Koin definitions grouped in one class; the variant selects which one is built.
class AccountViewModelDefinition2(val variant: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // Only 0 builds the repository implementation, and any other value, negative values
        // included, builds AccountViewModel.
        return when (variant) {
            0 -> {
        // Built from MobilePaymentApi alone. The other definitions in this package that need a
        // repository ask Koin for MobilePaymentRepository, not for this implementation class.
        MobilePaymentRepositoryImpl(
            scope.get(MobilePaymentApi::class, null, null)
        )
            }
            else -> {
        // The nineteen arguments are resolved one by one in argument order, so the first missing
        // definition stops construction with a Koin error. Each is looked up by type alone except
        // SharedPreferences, which must be registered under the named qualifier
        // SecureSharedPreferences. An unqualified SharedPreferences definition would therefore not
        // satisfy that last lookup.
        AccountViewModel(
            scope.get(OrderHistoryFlowSource::class, null, null),
            scope.get(UserRepository2::class, null, null),
            scope.get(PaymentHistorySource::class, null, null),
            scope.get(SuspendAction::class, null, null),
            scope.get(AccountStateSource::class, null, null),
            scope.get(SettingsProvider::class, null, null),
            scope.get(SessionTracker::class, null, null),
            scope.get(LoginStatusProvider::class, null, null),
            scope.get(UserAuthenticationModule::class, null, null),
            scope.get(ClearAllOrdersContract::class, null, null),
            scope.get(CoroutineDispatchers::class, null, null),
            scope.get(UiStateContract::class, null, null),
            scope.get(AccountStatusSource::class, null, null),
            scope.get(SetRouteAction::class, null, null),
            scope.get(SiteEventLogger::class, null, null),
            scope.get(CardsFlowSource::class, null, null),
            scope.get(CreditAnalytics::class, null, null),
            scope.get(RefreshAction::class, null, null),
            scope.get(SharedPreferences::class, named("SecureSharedPreferences"), null)
        )
            }
        }
    }
}
