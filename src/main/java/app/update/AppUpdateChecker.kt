package app.update

import kotlinx.coroutines.flow.Flow

/** Whether an app update is available, as the store reports it. */
fun interface AppUpdateChecker {
    operator fun invoke(): Flow<Boolean>
}
