/*
 * Koin definition that, by index, builds either VoucherEligibility from the user data source or
 * OrdersFlowProvider from DeepLinkFlowHolder.
 */
package app.modules

import marketing.VoucherEligibility
import app.deeplink.flows.DeepLinkFlowHolder
import app.deeplink.routing.OrdersFlowProvider
import com.alvora.tbapp.features.account.modules.UserDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AccountRepositoryDefinition(private val index: Int) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return when (index) {
            // appModule builds VoucherEligibility in its own factory and passes index 1 here,
            // taking the else branch.
            0 -> VoucherEligibility(scope.get<UserDataSource>(UserDataSource::class, null, null))
            else -> OrdersFlowProvider(router = scope.get<DeepLinkFlowHolder>(DeepLinkFlowHolder::class, null, null))
        }
    }
}
