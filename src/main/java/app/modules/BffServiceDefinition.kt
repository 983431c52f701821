/*
 * Koin definition that, by index, either creates a Retrofit proxy for UpdateUserDetailsApi or
 * builds PaymentsFlowProvider from DeepLinkFlowHolder.
 */
package app.modules

import app.deeplink.flows.DeepLinkFlowHolder
import app.deeplink.routing.PaymentsFlowProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import update.network.UpdateUserDetailsApi

class BffServiceDefinition(private val index: Int) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return when (index) {
            // Uses the Retrofit instance registered under the BFF_RETROFIT qualifier; resolution
            // fails if no such binding exists.
            0 -> (scope.get<Retrofit>(Retrofit::class, named("BFF_RETROFIT"), null)).create(UpdateUserDetailsApi::class.java)
            else -> PaymentsFlowProvider(router = scope.get<DeepLinkFlowHolder>(DeepLinkFlowHolder::class, null, null))
        }
    }
}
