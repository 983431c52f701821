/*
 * Logs a user in by sending each kind of LoginBody to its matching RegistrationApi call and
 * turning the ApiResponse into a User. login picks the endpoint by the body's runtime type, passes
 * ParamsProvider.defaultParams() with every call, and hands the response to one of three companion
 * extractors. Each extractor either returns the user with addresses and money cards attached from
 * the response, or throws the error the response carries or a dedicated exception.
 */
package app.login2

import app.config3.ParamsProvider
import app.errors5.EmptyResponseException
import app.errors5.InvalidTokenException
import com.alvora.tbapp.features.account.models.User
import com.alvora.tbapp.features.registration.login.models.CodeLoginBody
import com.alvora.tbapp.features.registration.login.models.EmailPasswordLoginBody
import com.alvora.tbapp.features.registration.login.models.FacebookCodeLinkAccountLoginBody
import com.alvora.tbapp.features.registration.login.models.FacebookLoginBody
import com.alvora.tbapp.features.registration.login.models.FacebookPasswordLinkAccountLoginBody
import com.alvora.tbapp.features.registration.login.models.GoogleCodeLinkAccountLoginBody
import com.alvora.tbapp.features.registration.login.models.GoogleLoginBody
import com.alvora.tbapp.features.registration.login.models.GooglePasswordLinkAccountLoginBody
import com.alvora.tbapp.features.registration.login.models.LoginBody
import com.alvora.tbapp.features.registration.login.models.RegistrationResponse
import com.alvora.tbapp.features.registration.login.models.UserIdLoginBody
import com.alvora.tbapp.features.registration.login.models.facebook.FacebookRegistrationResponse
import com.alvora.tbapp.features.registration.login.models.google.GoogleRegistrationResponse
import app.network.ApiResponse
import com.alvora.network.models.error.ErrorBody
import registration.login.api.RegistrationApi

class LoginModule(
    private val dataSource: RegistrationApi
) : LoginHandler {

    companion object {

        /**
         * Used for user-id, code, email/password and all four account-link logins; success is
         * decided by the response's success flag, not by a loginResponse string.
         */
        private fun extractUser(response: ApiResponse<RegistrationResponse, ErrorBody>): User {
            return when (response) {
                is ApiResponse.Success -> {
                    val userResponse = response.data
                    if (userResponse.success) {
                        // A successful response must carry a user; if it is null, the !! throws
                        // NullPointerException.
                        val user = userResponse.user!!
                        // Addresses, the money card list and the default card arrive beside the
                        // user in the response, so they are set onto the returned User object
                        // here.
                        user.addresses = userResponse.addresses
                        user.moneyCards = userResponse.moneyCards.moneyCards
                        user.defaultMoneyCard = userResponse.moneyCards.defaultMoneyCard
                        user
                    } else {
                        // A refused login throws the error held in the response body; if that
                        // error is null, a NullPointerException is thrown instead.
                        throw userResponse.error!!
                    }
                }
                is ApiResponse.Error -> throw response.error
            }
        }

        private fun extractFacebookUser(response: ApiResponse<FacebookRegistrationResponse, ErrorBody>): User {
            return when (response) {
                is ApiResponse.Success -> {
                    val loginResponse = response.data
                    // Only the exact string LoginSuccess counts as success; any other value, null
                    // included, falls through to the later branches.
                    if (loginResponse.loginResponse == "LoginSuccess") {
                        val user: User = loginResponse.user!!
                        user.addresses = loginResponse.addresses
                        user.moneyCards = loginResponse.moneyCards.moneyCards
                        user.defaultMoneyCard = loginResponse.moneyCards.defaultMoneyCard
                        user
                    } else if (loginResponse.loginResponse == "SignatureValid") {
                        // SignatureValid ends the Facebook flow with EmptyResponseException
                        // instead of the body's error.
                        throw EmptyResponseException()
                    } else {
                        throw loginResponse.error!!
                    }
                }
                is ApiResponse.Error -> throw  response.error
            }
        }

        private fun extractGoogleUser(response: ApiResponse<GoogleRegistrationResponse, ErrorBody>): User {
            return when (response) {
                is ApiResponse.Success -> {
                    val loginResponse = response.data
                    if (loginResponse.loginResponse == "LoginSuccess") {
                        val user = loginResponse.user!!
                        user.addresses = loginResponse.addresses
                        user.moneyCards = loginResponse.moneyCards.moneyCards
                        user.defaultMoneyCard = loginResponse.moneyCards.defaultMoneyCard
                        user
                    } else if (loginResponse.loginResponse == "SignatureValid") {
                        // The Google flow maps the same SignatureValid state to
                        // InvalidTokenException, unlike the Facebook extractor.
                        throw InvalidTokenException()
                    } else {
                        throw loginResponse.error!!
                    }
                }
                is ApiResponse.Error -> throw  response.error
            }
        }
    }

    /**
     * The when has no else branch, so every LoginBody subtype must be listed and a new body type
     * needs a branch here. Plain Facebook and Google bodies use their own extractors. For example,
     * a GoogleCodeLinkAccountLoginBody calls loginWithGoogleCodeLink and succeeds only when the
     * response's success flag is true.
     */
    override suspend fun login(body: LoginBody) = when (body) {
        is UserIdLoginBody -> extractUser(dataSource.loginWithUserId(body, ParamsProvider.defaultParams()))
        is CodeLoginBody -> extractUser(dataSource.loginWithCode(body, ParamsProvider.defaultParams()))
        is EmailPasswordLoginBody -> extractUser(dataSource.loginWithEmailPassword(body, ParamsProvider.defaultParams()))
        is FacebookLoginBody -> extractFacebookUser(dataSource.loginWithFacebook(body, ParamsProvider.defaultParams()))
        is GoogleLoginBody -> extractGoogleUser(dataSource.loginWithGoogle(body, ParamsProvider.defaultParams()))
        is FacebookCodeLinkAccountLoginBody -> extractUser(dataSource.loginWithFacebookCodeLink(body, ParamsProvider.defaultParams()))
        is FacebookPasswordLinkAccountLoginBody -> extractUser(dataSource.loginWithFacebookPasswordLink(body, ParamsProvider.defaultParams()))
        is GoogleCodeLinkAccountLoginBody -> extractUser(dataSource.loginWithGoogleCodeLink(body, ParamsProvider.defaultParams()))
        is GooglePasswordLinkAccountLoginBody -> extractUser(dataSource.loginWithGooglePasswordLink(body, ParamsProvider.defaultParams()))
    }
}
