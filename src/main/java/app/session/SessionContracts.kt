package app.session

import kotlinx.coroutines.flow.Flow

/** Whether a user is logged in, as it changes. */
fun interface IsUserLoggedInFlow {
    operator fun invoke(): Flow<Boolean>
}

/** Records whether a user is logged in. */
fun interface UserLoggedInStateSetter {
    suspend fun set(isLoggedIn: Boolean)
}

/** Clears what the session stored for the signed-out user. */
fun interface UserSessionCleaner {
    suspend fun clear()
}

/** Reloads the signed-in user from the backend. */
fun interface UserRefresher {
    suspend fun refresh()
}

/** Sends the user's properties to the analytics trackers. */
fun interface UserPropertiesUpdater {
    suspend fun update()
}

/** Whether the dine-in spotlight should show. */
fun interface DineInSpotlightProvider {
    operator fun invoke(): Flow<Boolean>
}

/** Whether the cashier tab is enabled. */
fun interface IsCashierEnabledSupplier {
    fun get(): Flow<Boolean>
}

/** Whether credit is enabled. */
fun interface IsCreditEnabledSupplier {
    operator fun invoke(): Flow<Boolean>
}

/** Whether dine-in is enabled. */
fun interface IsDineInEnabledSupplier {
    operator fun invoke(): Flow<Boolean>
}
