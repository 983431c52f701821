/*
 * Forwards each account step to AuthenticationApi, adds the shared defaultParams() to every
 * request and returns the API's answer unchanged. The class is also a CoroutineScope on the IO
 * dispatcher, and authenticate reuses registerUser for the login flow.
 */
package app.registration.auth

import app.config3.ParamsProvider.defaultParams
import app.coroutines.CoroutineDispatchers
import com.alvora.tbapp.features.registration.authentication.model.UserAuthenticationBody
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import registration.auth.AuthenticationApi
import retrofit2.Response

internal class UserAuthenticationModule(
  private val dispatchers: CoroutineDispatchers,
  private val api: AuthenticationApi
) : IUserAuthenticationModule, CoroutineScope {

  /**
   * Coroutines launched in this scope run on the IO dispatcher.
   */
  override val coroutineContext: CoroutineContext = dispatchers.io

  override suspend fun sendVerificationCode(
    phone: String,
    requestIsRetry: Boolean
  ): String {
    // Only this call switches to the IO dispatcher explicitly; resetPassword, isEmailFree and
    // registerUser run in the caller's context.
    return withContext(dispatchers.io) {
      api.getActivationToken(phone, requestIsRetry, defaultParams())
    }
  }

  override suspend fun resetPassword(
    email: String
  ): Any? {
    return api.resetPassword(email, defaultParams())
  }

  override suspend fun isEmailFree(
    email: String
  ): Any? {
    return api.isEmailFree(email, defaultParams())
  }

  /** The login's authentication step (AuthService): the same call as [registerUser], its answer as the response body. */
  suspend fun authenticate(body: UserAuthenticationBody): Response<*> = Response.success(registerUser(body))

  /**
   * Whatever the API call throws reaches the caller, and through authenticate it reaches the login
   * flow too.
   */
  override suspend fun registerUser(request: UserAuthenticationBody): com.alvora.tbapp.features.registration.authentication.model.AuthenticationResponse {
    return api.sendAuthenticationCode(request, defaultParams())
  }

}
