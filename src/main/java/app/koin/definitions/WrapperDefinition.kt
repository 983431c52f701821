/*
 * Resolves RegistrationApi from the scope when LoginModule is first requested.
 */
package app.koin.definitions

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.login2.LoginModule
import registration.login.api.RegistrationApi

// Single definition: wraps the RegistrationApi from the scope.
class WrapperDefinition : (Scope, ParametersHolder) -> LoginModule {
    override fun invoke(scope: Scope, params: ParametersHolder): LoginModule {
        // Koin's get throws here if no RegistrationApi definition can be found in the scope.
        val api = scope.get<RegistrationApi>(RegistrationApi::class, null, null)
        return LoginModule(api)
    }
}
