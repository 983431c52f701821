/*
 * Koin definition that, by index, builds either AdvertisingIdRequest from the user data source and
 * Android context, or WalletFlowProvider from DeepLinkFlowHolder.
 */
package app.modules

import advertising.AdvertisingIdRequest
import app.deeplink.flows.DeepLinkFlowHolder
import app.deeplink.routing.WalletFlowProvider
import com.alvora.tbapp.features.account.modules.UserDataSource
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PaymentServiceDefinition(private val index: Int) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return when (index) {
            // Same construction as appModule's inline AdvertisingIdRequest factory, except that
            // here the account module is resolved explicitly as UserDataSource.
            0 -> AdvertisingIdRequest(
                accountModule = scope.get<UserDataSource>(UserDataSource::class, null, null),
                context = scope.androidContext()
            )
            else -> WalletFlowProvider(router = scope.get<DeepLinkFlowHolder>(DeepLinkFlowHolder::class, null, null))
        }
    }
}
