/*
 * Builds either the user authentication module or a search query handler from a Koin scope, picked
 * by the type code given at construction.
 */
package app.home2

import org.koin.core.scope.Scope
import app.actions.SearchQueryHandler
import registration.auth.AuthenticationApi
import app.chat.ChatEvents
import app.coroutines.CoroutineDispatchers
import app.registration.auth.UserAuthenticationModule

class FeatureModuleDefinition(private val type: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(param1: Any?, param2: Any?): Any {
        // Only type 1 gives the authentication module; all other values give the search handler.
        return when (type) {
            1 -> {
                // Koin single for the user authentication module
                val scope = param1 as Scope
                // Both dependencies are resolved by class only, with no qualifier or parameters.
                UserAuthenticationModule(
                    scope.get<CoroutineDispatchers>(CoroutineDispatchers::class, null, null),
                    scope.get<AuthenticationApi>(AuthenticationApi::class, null, null)
                )
            }
            else -> {
                // Koin factory for the search query handler
                val scope = param1 as Scope
                SearchQueryHandler(
                    scope.get<ChatEvents>(ChatEvents::class, null, null)
                )
            }
        }
    }
}
