/*
 * Adapts UserAuthenticationModule to AuthService: authenticate passes the body straight to the
 * module and returns its Retrofit response unchanged.
 */
package app.auth.api2

import app.registration.auth.UserAuthenticationModule

import com.alvora.tbapp.features.registration.authentication.model.UserAuthenticationBody

import retrofit2.Response

internal class AuthRepositoryImpl(
    private val repository: UserAuthenticationModule,
) : AuthService {
    override suspend fun authenticate(body: UserAuthenticationBody): Response<*> =
        repository.authenticate(body)
}
