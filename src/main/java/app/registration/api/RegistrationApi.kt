/*
 * A Retrofit service for registration. register POSTs the body to the Register path under the base
 * URL and sends each map entry as a query parameter. It returns success or the ErrorBody wrapped
 * in ApiResponse.
 */
package app.registration.api

import com.alvora.network.models.error.ErrorBody
import com.alvora.tbapp.features.registration.login.models.RegistrationResponse
import com.alvora.tbapp.features.registration.register.models.RegistrationBody
import app.network.ApiResponse
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface RegistrationApi {

    @POST("Register")
    suspend fun register(
        @Body registrationBody: RegistrationBody,
        @QueryMap queryParams: Map<String, String>,
    ): ApiResponse<RegistrationResponse, ErrorBody>
}
