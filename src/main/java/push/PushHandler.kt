package push

import android.app.TaskStackBuilder

/** Handles courier-tracking pushes, which update the order tracker instead of showing a plain message. */
interface PushHandler {
    fun isTrackerPush(data: Map<String, String>): Boolean

    suspend fun handleInBackground(data: Map<String, String>)

    suspend fun handleInForeground(data: Map<String, String>, stackBuilder: TaskStackBuilder)
}
