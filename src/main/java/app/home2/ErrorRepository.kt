package app.home2

import kotlinx.coroutines.flow.Flow

/** The last error the home should show, null when there is none. */
interface ErrorRepository {
    fun getError(): Flow<Exception?>

    fun setError(error: Exception?)
}
