package registration.auth

import com.alvora.tbapp.features.registration.authentication.model.AuthenticationResponse
import com.alvora.tbapp.features.registration.authentication.model.UserAuthenticationBody
import app.annotations.RequestMarker
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * These return bare bodies instead of ApiResponse, so Retrofit throws HttpException on a non-2xx
 * response instead of returning it.
 */
interface AuthenticationApi {
    @POST("v2/GetUserAuthenticationDataAndSendAuthenticationCodeToUser")
    @RequestMarker
    suspend fun sendAuthenticationCode(
        @Body authenticationUserBody: UserAuthenticationBody,
        @QueryMap additionalBody: Map<String, String>,
    ): AuthenticationResponse

    @GET("GetActivationTokenAndSendActivationCodeToUser")
    @RequestMarker
    suspend fun getActivationToken(
        @Query("cellphone") phoneNumber: String,
        @Query("isRegistrationMode") isRegistrationMode: Boolean,
        @QueryMap additionalBody: Map<String, String>,
    ): String

    @GET("IsEmailFree")
    @RequestMarker
    suspend fun isEmailFree(
        @Query("emailAddress") email: String,
        @QueryMap additionalBody: Map<String, String>,
    ): Boolean

    /**
     * Query keys are sent verbatim, so emailaddress here and emailAddress in IsEmailFree are
     * different parameter names.
     */
    @POST("ResetPassword")
    @RequestMarker
    suspend fun resetPassword(
        @Query("emailaddress") email: String,
        @QueryMap additionalBody: Map<String, String>,
    ): Boolean
}
