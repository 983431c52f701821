/*
 * Koin definition that builds an AccountViewModel by resolving all sixteen of its dependencies
 * from the scope passed to invoke. The parameters holder is ignored, so callers cannot supply
 * runtime arguments. Every dependency must already be resolvable from that scope.
 */
package app.di.modules3

import accountanalytics.AccountEventTracker
import accountanalytics.AccountScreenTracker
import app.account.AccountRepository
import accountnavigation.AccountNavigator
import accountui.AccountViewModel
import app.account.usecase.DeleteAccountUseCase
import accountusecases.GetAccountUseCase
import accountusecases.LogoutUseCase
import accountusecases.ObserveAccountUseCase
import accountusecases.RefreshAccountUseCase
import config.ConfigProvider
import appconfig.ExperimentsProvider
import appconfig.FeatureFlags
import com.alvora.tbapp.features.account.modules.AccountModulesProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.restaurant.api.RestaurantRepository
import usersession.SessionProvider
import usersession.UserProvider

class AccountViewModelLambda : (Scope, ParametersHolder) -> Any {
    /**
     * Arguments are positional, so the get calls must stay in the order of the AccountViewModel
     * constructor. A get whose type has no definition throws, and that aborts the whole build.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any =
        AccountViewModel(
            scope.get<AccountRepository>(),
            scope.get<AccountModulesProvider>(),
            scope.get<AccountNavigator>(),
            scope.get<UserProvider>(),
            scope.get<SessionProvider>(),
            scope.get<GetAccountUseCase>(),
            scope.get<ObserveAccountUseCase>(),
            scope.get<RefreshAccountUseCase>(),
            scope.get<LogoutUseCase>(),
            scope.get<DeleteAccountUseCase>(),
            scope.get<ConfigProvider>(),
            scope.get<AccountScreenTracker>(),
            scope.get<AccountEventTracker>(),
            scope.get<RestaurantRepository>(),
            scope.get<FeatureFlags>(),
            scope.get<ExperimentsProvider>(),
        )
}
