package sync

import com.alvora.tbapp.features.account.models.User
import notifications.RegistrationRepository

/** Keeps the push registration in step with the signed-in user (none: the device is unregistered). */
class AccountSync(private val registrationRepository: RegistrationRepository) {
    suspend fun syncUser(user: User?): Boolean = registrationRepository.register(user)
}
