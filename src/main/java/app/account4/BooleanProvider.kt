package app.account4

import kotlinx.coroutines.flow.Flow

/**
 * Supplies a stream of boolean signals, such as whether the session token could not be
 * refreshed (true) and the user has to sign in again.
 */
fun interface BooleanProvider {
    operator fun invoke(): Flow<Boolean>
}
