/*
 * These are the outcomes getUpdateState can return; only Completed carries the update priority.
 */
package appupdate

import com.alvora.tbapp.features.appupdate.models.UpdatePriority

sealed class UpdateState {

    object NotStarted : UpdateState()

    object Updated : UpdateState()

    data class Completed(val updatePriority: UpdatePriority) : UpdateState()
}
