package app.koin.definitions

import app.login.usecase.LoginRemoteSourceAdapter
import app.login2.LoginHandler

// Factory definition: builds a new adapter around the LoginHandler from the scope.
class FactoryDefinition : (kh0.a_2, gh0.a_2) -> LoginRemoteSourceAdapter {
    override fun invoke(scope: kh0.a_2, params: gh0.a_2): LoginRemoteSourceAdapter {
        val handler = scope.a(LoginHandler::class, null, null) as LoginHandler
        // Builds a new adapter on every call; the LoginHandler is whatever the scope resolves.
        return LoginRemoteSourceAdapter(handler)
    }
}
