/*
 * Creates either an auth repository or the BFF API service from a Koin scope, depending on the
 * type code.
 */
package app.home2

import org.koin.core.qualifier.named
import retrofit2.Retrofit
import org.koin.core.scope.Scope
import app.auth.api2.AuthRepositoryImpl
import app.bff.BffApi
import app.registration.auth.UserAuthenticationModule

class ServiceModuleDefinition(private val type: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(param1: Any?, param2: Any?): Any {
        // Type 1 yields the repository; any other value falls through to the API service.
        return when (type) {
            1 -> {
                // Koin factory for repository api
                val scope = param1 as Scope
                AuthRepositoryImpl(scope.get<UserAuthenticationModule>(UserAuthenticationModule::class, null, null))
            }
            else -> {
                // Koin single for the BFF api service
                val scope = param1 as Scope
                // Resolved by the BFF_RETROFIT name qualifier, not by class alone.
                val retrofitClient = scope.get<Retrofit>(Retrofit::class, named("BFF_RETROFIT"), null)
                retrofitClient.create(BffApi::class.java)
            }
        }
    }
}
