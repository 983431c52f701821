package marketing

import app.flowstate.Result2
import com.alvora.tbapp.features.account.modules.UserRepository
import user.repository.coroutines.updateUserSubscriptionPreferences

/**
 * Saves the user's marketing e-mail choice on the backend; a failed update throws with the
 * server's message, so the caller can report it.
 */
class MarketingUpdater(private val userRepository: UserRepository) {

    suspend fun update(wantPromotions: Boolean) {
        val result = userRepository.updateUserSubscriptionPreferences(wantPromotions)
        if (result is Result2.Failed) {
            throw IllegalStateException(result.cause.message)
        }
    }
}
