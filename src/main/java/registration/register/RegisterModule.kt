/*
 * Registers a user by sending the body with the default query parameters, then unwraps the
 * response into a User and turns every failure into a thrown error.
 */
package registration.register

import app.registration.api.RegistrationApi
import app.config3.ParamsProvider
import app.network.ApiResponse
import com.alvora.network.models.ErrorResponse
import com.alvora.tbapp.features.account.models.User
import com.alvora.tbapp.features.registration.register.models.RegistrationBody

class RegisterModule(
    private val remote: RegistrationApi,
) : RegisterService {

    override suspend fun register(body: RegistrationBody): User {
        val response = remote.register(
            registrationBody = body,
            queryParams = ParamsProvider.defaultParams()
        )
        // The when expression has no else branch, so Success and Error must cover every
        // ApiResponse.
        return when (response) {
            is ApiResponse.Success -> with(response.value) {
                if (success) {
                    // A success flag with a null user throws NullPointerException here.
                    user!!
                } else {
                    // The server's error is thrown when present; otherwise a generic ErrorResponse
                    // with code "-1" is thrown.
                    throw error ?: ErrorResponse(
                        code = "-1",
                        description = "Unknown error in register",
                    )
                }
            }
            is ApiResponse.Error -> throw response.error
        }
    }
}
