package app.home2

import app.auth.api2.AuthRepositoryImpl
import app.bff.BffApi
import app.registration.auth.UserAuthenticationModule

/**
 * type 1 builds the repository and any other value builds the BFF service. param2 is ignored.
 */
class ServiceModuleDefinition(private val type: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(param1: Any?, param2: Any?): Any {
        return when (type) {
            1 -> {
                // Koin factory for repository api
                val scope = param1 as kh0.a_2
                AuthRepositoryImpl(scope.a(UserAuthenticationModule::class, null, null) as UserAuthenticationModule)
            }
            else -> {
                // Koin single for the BFF api service
                val scope = param1 as kh0.a_2
                // The BFF_RETROFIT qualifier asks the scope for that named instance, not an
                // unqualified binding of the type.
                val retrofitClient = scope.a(di0.e0_2::class, hh0.b_2.a("BFF_RETROFIT"), null) as di0.e0_2
                retrofitClient.b(BffApi::class.java)
            }
        }
    }
}
