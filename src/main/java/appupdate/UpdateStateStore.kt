/*
 * Contract for saving, clearing and reading the persisted in-app update state.
 */
package appupdate

import com.alvora.tbapp.features.appupdate.models.UpdatePriority

interface UpdateStateStore {

    fun saveStartedUpdate(updatePriority: UpdatePriority)

    fun clearStartedUpdate()

    fun getUpdateState(): UpdateState
}
