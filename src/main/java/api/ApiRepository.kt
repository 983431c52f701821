package api

import com.alvora.tbapp.features.account.models.User
import notifications.RegistrationRepository

/**
 * Registers the device with every push backend in [repositories], one after the other; true only
 * when each of them took the registration.
 */
class ApiRepository(private val repositories: List<RegistrationRepository>) : RegistrationRepository {

    override suspend fun register(user: User?): Boolean =
        repositories.map { it.register(user) }.all { it }

    override suspend fun unregister(): Boolean =
        repositories.map { it.unregister() }.all { it }
}
