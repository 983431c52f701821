package app.push

import com.alvora.tbapp.features.account.models.User

/** Registers this device for the user's push messages; true when the registration went through. */
fun interface PushRegistrationService {
    suspend fun register(user: User): Boolean
}
