/*
 * Suspending contract that turns a registration body into a User.
 */
package registration.register

import com.alvora.tbapp.features.account.models.User
import com.alvora.tbapp.features.registration.register.models.RegistrationBody

interface RegisterService {
    suspend fun register(body: RegistrationBody): User
}
