package notifications

import com.alvora.tbapp.features.account.models.User

/** Registers this device for the user's pushes; false when the backend did not take it. */
interface RegistrationRepository {
    suspend fun register(user: User?): Boolean

    suspend fun unregister(): Boolean
}
