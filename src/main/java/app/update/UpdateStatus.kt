/*
 * Models an app update's lifecycle as a closed set of states, so a `when` over `UpdateStatus` can
 * be exhaustive without an else branch; every state except Idle carries its `UpdatePriority`.
 */
package app.update

import com.alvora.tbapp.features.appupdate.models.UpdatePriority

sealed class UpdateStatus {
    /**
     * Idle holds no priority, so code that reads `updatePriority` must narrow away from Idle
     * first.
     */
    object Idle : UpdateStatus()
    data class Available(val updatePriority: UpdatePriority) : UpdateStatus()
    data class Installing(val updatePriority: UpdatePriority) : UpdateStatus()
    data class Installed(val updatePriority: UpdatePriority) : UpdateStatus()
    data class Pending(val updatePriority: UpdatePriority) : UpdateStatus()
    data class Downloading(val progress: Int, val updatePriority: UpdatePriority) : UpdateStatus()
    data class Cancelled(val updatePriority: UpdatePriority) : UpdateStatus()
    data class Failed(val updatePriority: UpdatePriority) : UpdateStatus()
    data class Started(val updatePriority: UpdatePriority) : UpdateStatus()
    data class Downloaded(val updatePriority: UpdatePriority) : UpdateStatus()
}
