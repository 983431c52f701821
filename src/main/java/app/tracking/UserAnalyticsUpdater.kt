package app.tracking

import com.alvora.tbapp.features.account.models.User

/** Keeps the analytics trackers' user in step with the signed-in user. */
interface UserAnalyticsUpdater {
    suspend fun update(user: User)

    suspend fun reset()
}
