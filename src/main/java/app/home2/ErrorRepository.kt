package app.home2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/** The last error the home should show, null when there is none. */
interface ErrorRepository {
    fun getError(): Flow<Exception?>

    fun setError(error: Exception?)
}

/** Holds the last error in memory. */
class LastErrorRepository : ErrorRepository {
    private val error = MutableStateFlow<Exception?>(null)

    override fun getError(): Flow<Exception?> = error

    override fun setError(error: Exception?) {
        this.error.value = error
    }
}
