package app.koin.definitions

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.login.usecase.LoginRemoteSourceAdapter
import app.login2.LoginHandler

// Factory definition: builds a new adapter around the LoginHandler from the scope.
class FactoryDefinition : (Scope, ParametersHolder) -> LoginRemoteSourceAdapter {
    override fun invoke(scope: Scope, params: ParametersHolder): LoginRemoteSourceAdapter {
        val handler = scope.get<LoginHandler>(LoginHandler::class, null, null)
        // Builds a new adapter on every call; the LoginHandler is whatever the scope resolves.
        return LoginRemoteSourceAdapter(handler)
    }
}
