/*
 * Creates Koin instances chosen by an integer code: 0 gives DefaultApplicationInitializer, 1 gives
 * UserSessionManager built from a UserDataSource resolved in the same scope, and any other code
 * gives DeepLinkFlowStore.
 */
package app.di.modules9

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.account.UserSessionManager
import app.deeplink.flows.DeepLinkFlowStore
import app.initialization.DefaultApplicationInitializer
import com.alvora.tbapp.features.account.modules.UserDataSource

internal class ServiceFactory(private val type: Int) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(koinScope: Scope, parametersHolder: ParametersHolder): Any {
        // Caller parameters are ignored; the code alone picks the type.
        return when (type) {
            0 -> DefaultApplicationInitializer()
            1 -> UserSessionManager(koinScope.get<UserDataSource>(UserDataSource::class, null, null))
            else -> DeepLinkFlowStore()
        }
    }
}
