package app.update

import app.update3.UpdateStatusRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** Whether an app update is available, as the store reports it. */
fun interface AppUpdateChecker {
    operator fun invoke(): Flow<Boolean>
}

/** Reads the in-app update status: an update is there while the store reports one available. */
class StoreAppUpdateChecker(private val statusRepository: UpdateStatusRepository) : AppUpdateChecker {
    override fun invoke(): Flow<Boolean> = statusRepository.getStatusFlow().map { it is UpdateStatus.Available }
}
