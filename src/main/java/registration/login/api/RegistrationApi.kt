/*
 * Retrofit interface for the login endpoints, where each method is a suspending POST that sends a
 * body object and adds every map entry as a query parameter. Four methods share v2/GetUser (user
 * id, code, and the Facebook and Google code-link bodies). Three share v3/Login (email-password
 * and the Google and Facebook password-link bodies). Methods on a shared path differ only in the
 * body type they serialise. FacebookLogin and GoogleLogin have their own paths and
 * provider-specific response types, and every method pairs its response with ErrorBody.
 */
package registration.login.api

import app.network.ApiResponse
import com.alvora.network.models.error.ErrorBody
import com.alvora.tbapp.features.registration.login.models.CodeLoginBody
import com.alvora.tbapp.features.registration.login.models.EmailPasswordLoginBody
import com.alvora.tbapp.features.registration.login.models.FacebookCodeLinkAccountLoginBody
import com.alvora.tbapp.features.registration.login.models.FacebookLoginBody
import com.alvora.tbapp.features.registration.login.models.FacebookPasswordLinkAccountLoginBody
import com.alvora.tbapp.features.registration.login.models.GoogleCodeLinkAccountLoginBody
import com.alvora.tbapp.features.registration.login.models.GoogleLoginBody
import com.alvora.tbapp.features.registration.login.models.GooglePasswordLinkAccountLoginBody
import com.alvora.tbapp.features.registration.login.models.RegistrationResponse
import com.alvora.tbapp.features.registration.login.models.UserIdLoginBody
import com.alvora.tbapp.features.registration.login.models.facebook.FacebookRegistrationResponse
import com.alvora.tbapp.features.registration.login.models.google.GoogleRegistrationResponse
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface RegistrationApi {

    /**
     * Paths are relative, so they resolve against whatever base URL the Retrofit instance is built
     * with.
     */
    @POST("v2/GetUser")
    suspend fun loginWithUserId(
        @Body loginBody: UserIdLoginBody,
        @QueryMap queryMap: Map<String, String>
    ): ApiResponse<RegistrationResponse, ErrorBody>

    /**
     * Same path as loginWithEmailPassword and loginWithFacebookPasswordLink; only the body type
     * differs.
     */
    @POST("v3/Login")
    suspend fun loginWithGooglePasswordLink(
        @Body loginBody: GooglePasswordLinkAccountLoginBody,
        @QueryMap queryMap: Map<String, String>
    ): ApiResponse<RegistrationResponse, ErrorBody>

    @POST("v2/GetUser")
    suspend fun loginWithFacebookCodeLink(
        @Body loginBody: FacebookCodeLinkAccountLoginBody,
        @QueryMap queryMap: Map<String, String>
    ): ApiResponse<RegistrationResponse, ErrorBody>

    @POST("v3/Login")
    suspend fun loginWithEmailPassword(
        @Body loginBody: EmailPasswordLoginBody,
        @QueryMap queryMap: Map<String, String>
    ): ApiResponse<RegistrationResponse, ErrorBody>

    @POST("v2/GetUser")
    suspend fun loginWithCode(
        @Body loginBody: CodeLoginBody,
        @QueryMap queryMap: Map<String, String>
    ): ApiResponse<RegistrationResponse, ErrorBody>

    @POST("v3/Login")
    suspend fun loginWithFacebookPasswordLink(
        @Body loginBody: FacebookPasswordLinkAccountLoginBody,
        @QueryMap queryMap: Map<String, String>
    ): ApiResponse<RegistrationResponse, ErrorBody>

    /**
     * This path has no version prefix and returns FacebookRegistrationResponse instead of
     * RegistrationResponse.
     */
    @POST("FacebookLogin")
    suspend fun loginWithFacebook(
        @Body facebookLoginBody: com.alvora.tbapp.features.registration.login.models.FacebookLoginBody,
        @QueryMap queryMap: Map<String, String>
    ): ApiResponse<FacebookRegistrationResponse, ErrorBody>

    @POST("GoogleLogin")
    suspend fun loginWithGoogle(
        @Body googleLoginBody: GoogleLoginBody,
        @QueryMap queryMap: Map<String, String>
    ): ApiResponse<GoogleRegistrationResponse, ErrorBody>

    @POST("v2/GetUser")
    suspend fun loginWithGoogleCodeLink(
        @Body loginBody: GoogleCodeLinkAccountLoginBody,
        @QueryMap queryMap: Map<String, String>
    ): ApiResponse<RegistrationResponse, ErrorBody>
}
