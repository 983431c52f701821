package app.koin.definitions

import di0.e0_2
import registration.login.api.RegistrationApi

// Single definition: creates the RegistrationApi service through the client held in the scope.
class ResolveInterfaceDefinition : (kh0.a_2, gh0.a_2) -> RegistrationApi {
    override fun invoke(scope: kh0.a_2, params: gh0.a_2): RegistrationApi {
        val retrofit = scope.a(e0_2::class, null, null) as e0_2
        // A wrong type from scope.a or from b fails at these casts with ClassCastException.
        return retrofit.b(RegistrationApi::class.java) as RegistrationApi
    }
}
