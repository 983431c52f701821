/*
 * Contract for sending a UserAuthenticationBody as a suspending call and getting back the raw
 * Retrofit response.
 */
package app.auth.api2

import com.alvora.tbapp.features.registration.authentication.model.UserAuthenticationBody

import retrofit2.Response

internal interface AuthService {
    suspend fun authenticate(body: UserAuthenticationBody): Response<*>
}
