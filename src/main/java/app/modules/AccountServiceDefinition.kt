/*
 * Koin definition that, by index, builds either AccountDataSourceImpl from the user data source,
 * as AccountDataSourceDefinition does, or CreditCardLinkHandlerImpl routed through
 * DeepLinkFlowHolder.
 */
package app.modules

import app.account2.AccountDataSourceImpl
import app.deeplink.flows.DeepLinkFlowHolder
import app.deeplink.routing.CreditCardLinkHandlerImpl
import com.alvora.tbapp.features.account.modules.UserDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AccountServiceDefinition(private val index: Int) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return when (index) {
            // Any index other than 0 falls to the credit card handler, so appModule's index 1
            // lands there.
            0 -> AccountDataSourceImpl(scope.get<UserDataSource>(UserDataSource::class, null, null))
            else -> CreditCardLinkHandlerImpl(router = scope.get<DeepLinkFlowHolder>(DeepLinkFlowHolder::class, null, null))
        }
    }
}
