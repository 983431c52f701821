/*
 * Declares Retrofit suspend calls for sign-in and registration: sending an authentication code,
 * getting an activation token for a phone number, checking whether an email is free, and resetting
 * a password. Unlike the ApiResponse-based interfaces, these return bare types, so Retrofit
 * reports a failed HTTP status by throwing from the suspend call rather than by returning a value.
 */
package registration.auth

import com.alvora.tbapp.features.registration.authentication.model.AuthenticationResponse
import com.alvora.tbapp.features.registration.authentication.model.UserAuthenticationBody
import app.annotations.RuntimeMarker
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface AuthenticationApi {
    @POST("v2/GetUserAuthenticationDataAndSendAuthenticationCodeToUser")
    @RuntimeMarker
    suspend fun sendAuthenticationCode(
        @Body authenticationUserBody: UserAuthenticationBody,
        @QueryMap additionalBody: Map<String, String>,
    ): AuthenticationResponse

    /**
     * The phoneNumber argument is sent under the query name cellphone, and the Boolean is sent as
     * the text true or false.
     */
    @GET("GetActivationTokenAndSendActivationCodeToUser")
    @RuntimeMarker
    suspend fun getActivationToken(
        @Query("cellphone") phoneNumber: String,
        @Query("isRegistrationMode") isRegistrationMode: Boolean,
        @QueryMap additionalBody: Map<String, String>,
    ): String

    @GET("IsEmailFree")
    @RuntimeMarker
    suspend fun isEmailFree(
        @Query("emailAddress") email: String,
        @QueryMap additionalBody: Map<String, String>,
    ): Boolean

    /**
     * Query names are sent exactly as written, so this one is emailaddress while isEmailFree uses
     * emailAddress.
     */
    @POST("ResetPassword")
    @RuntimeMarker
    suspend fun resetPassword(
        @Query("emailaddress") email: String,
        @QueryMap additionalBody: Map<String, String>,
    ): Boolean
}
