/*
 * Stores the marketing opt-in, sends it on the IO dispatcher, and on success updates and re-emits
 * the current user.
 */
package user.repository.coroutines

import com.alvora.tbapp.features.account.modules.UserRepository
import app.flowstate.Result2
import kotlinx.coroutines.withContext
import app.logging2.Logger2

internal suspend fun UserRepository.updateUserSubscriptionPreferences(subscriptionFlag: Boolean): Result2<*> {
    // Set before the request, so it holds the new flag even when the update fails.
    cachedFlag = subscriptionFlag
    val deleteResponse = withContext(dispatchers.io) { localDataSource.updateMarketingSubscription(subscriptionFlag) }
    Logger2.logValue(deleteResponse)
    val result = deleteResponse.toResult()
    if (result is Result2.Success) {
        currentUser.value?.let {
            it.wantPromotions = subscriptionFlag
            currentUser.emit(it)
        }
    }
    return result
}
