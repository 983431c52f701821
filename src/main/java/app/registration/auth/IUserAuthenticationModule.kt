/*
 * Contract for the account steps of registration: requesting a phone verification code, resetting
 * a password, checking whether an email is free, and registering the user.
 */
package app.registration.auth

import com.alvora.tbapp.features.registration.authentication.model.AuthenticationResponse
import com.alvora.tbapp.features.registration.authentication.model.UserAuthenticationBody

internal interface IUserAuthenticationModule {

  suspend fun sendVerificationCode(
    phone: String,
    requestIsRetry: Boolean
  ): String

  suspend fun resetPassword(
    email: String
  ): Any?

  suspend fun isEmailFree(
    email: String
  ): Any?

  suspend fun registerUser(request: UserAuthenticationBody): AuthenticationResponse
}
