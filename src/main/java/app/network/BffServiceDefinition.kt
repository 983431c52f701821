/*
 * Builds the Retrofit refresh-token service for Koin, using the Retrofit instance registered under
 * a named qualifier.
 */
package app.network

import app.auth.api.RefreshTokenApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

class BffServiceDefinition : Function2<Scope, ParametersHolder, RefreshTokenApi> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RefreshTokenApi {
        // Koin fails to resolve this if no Retrofit is bound to this qualifier; the parameters are
        // ignored.
        val retrofit: Retrofit = scope.get(named("BFF_RETROFIT"))
        return retrofit.create(RefreshTokenApi::class.java)
    }
}
