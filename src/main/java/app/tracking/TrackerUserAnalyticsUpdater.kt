package app.tracking

import app.session.UserPropertiesUpdater
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseUserPropertyParams
import com.alvora.tbapp.features.account.models.User
import com.alvora.tbapp.features.account.modules.UserDataSource

/**
 * Keeps the user id that the analytics trackers hold (the "uid" user property) in step with the
 * signed-in user, through [AnalyticsDispatcher.trackAll] as the other user properties are set.
 */
class TrackerUserAnalyticsUpdater(private val users: UserDataSource) : UserAnalyticsUpdater, UserPropertiesUpdater {

    override suspend fun update(user: User) {
        AnalyticsDispatcher.trackAll(mapOf(FirebaseUserPropertyParams.UID.param to user.userId))
    }

    /** Clears the user id, for a user who is logged out. */
    override suspend fun reset() {
        AnalyticsDispatcher.trackAll(mapOf(FirebaseUserPropertyParams.UID.param to null))
    }

    /** Sends the stored user's properties again; nothing while no user is signed in. */
    override suspend fun update() {
        users.getUser()?.let { update(it) }
    }
}
