package app.koin.definitions

import app.login2.LoginModule
import registration.login.api.RegistrationApi

// Single definition: wraps the RegistrationApi from the scope.
class WrapperDefinition : (kh0.a_2, gh0.a_2) -> LoginModule {
    override fun invoke(scope: kh0.a_2, params: gh0.a_2): LoginModule {
        // The RegistrationApi comes from its own definition in the scope; the cast fails
        // otherwise.
        val api = scope.a(RegistrationApi::class, null, null) as RegistrationApi
        return LoginModule(api)
    }
}
