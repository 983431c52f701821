package app.update3

import app.update.UpdateStatus
import com.alvora.tbapp.features.appupdate.models.UpdatePriority
import kotlinx.coroutines.flow.Flow

/** The state of the in-app update as the store reports it, and what the user did with it. */
interface UpdateStatusRepository {
    fun getStatusFlow(): Flow<UpdateStatus>

    /** Asks the store again whether an update is available. */
    fun checkUpdateStatus()

    fun getPriority(): UpdatePriority

    fun setUpdateStarted()

    fun setUpdateCancelled()
}
