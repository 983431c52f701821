/*
 * Koin definition that builds one of two objects, chosen by the index given at construction,
 * resolving each constructor argument from the calling scope with no qualifier or parameters.
 */
package app.modules

import app.account2.AccountDataSourceImpl
import app.deeplink.flows.DeepLinkFlowHolder
import app.deeplink.routing.AlvoRaCreditLinkHandlerImpl
import com.alvora.tbapp.features.account.modules.UserDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The Scope and ParametersHolder signature matches Koin's Definition shape, so an instance can be
 * cast and registered as a factory.
 */
class AccountDataSourceDefinition(private val index: Int) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return when (index) {
            // Index 0 builds AccountDataSourceImpl; any other index builds the
            // credit link handler from DeepLinkFlowHolder.
            0 -> AccountDataSourceImpl(scope.get<UserDataSource>(UserDataSource::class, null, null))
            else -> AlvoRaCreditLinkHandlerImpl(router = scope.get<DeepLinkFlowHolder>(DeepLinkFlowHolder::class, null, null))
        }
    }
}
