/*
 * Contract for checking for an app update at a given priority, completing it, and passing flow
 * results on to a callback listener.
 */
package app.update2

import app.update3.UpdateCallbacks
import com.alvora.tbapp.features.appupdate.models.UpdatePriority

interface AppUpdateController {
    fun checkForUpdate(updatePriority: UpdatePriority, onResult: (UpdatePriority) -> Unit)
    fun completeUpdate()
    fun setListener(listener: UpdateCallbacks)
    fun onUpdateResult(result: Int)
}
