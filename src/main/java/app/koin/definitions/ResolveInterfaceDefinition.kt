package app.koin.definitions

import retrofit2.Retrofit
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import registration.login.api.RegistrationApi

// Single definition: creates the RegistrationApi service through the client held in the scope.
class ResolveInterfaceDefinition : (Scope, ParametersHolder) -> RegistrationApi {
    override fun invoke(scope: Scope, params: ParametersHolder): RegistrationApi {
        val retrofit = scope.get<Retrofit>(Retrofit::class, null, null)
        // A wrong type from scope.a or from b fails at these casts with ClassCastException.
        return retrofit.create(RegistrationApi::class.java) as RegistrationApi
    }
}
