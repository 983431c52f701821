/*
 * Wraps a Play Core AppUpdateManager. Construction registers the provider's listener with the
 * manager. checkForUpdate fetches update info and passes it to a StartUpdateFlow built with this
 * controller, the priority and the callback. onUpdateResult sends an activity result code to
 * whichever listener setListener stored.
 */
package app.update2

import android.app.Activity
import app.update3.UpdateCallbacks
import app.update3.UpdateListenerProvider
import com.google.android.play.core.appupdate.AppUpdateManager
import com.alvora.tbapp.features.appupdate.models.UpdatePriority
import java.lang.ref.WeakReference

class AppUpdateControllerImpl(
    val appUpdateManager: AppUpdateManager,
    listenerProvider: UpdateListenerProvider,
    activity: Activity
) : AppUpdateController {

    /**
     * The weak reference does not stop the activity from being garbage collected.
     */
    var activityRef: WeakReference<Activity> = WeakReference(activity)
    private var listener: UpdateCallbacks? = null

    init {
        appUpdateManager.registerListener(listenerProvider.getListener())
    }

    override fun completeUpdate() {
        appUpdateManager.completeUpdate()
    }

    override fun setListener(listener: UpdateCallbacks) {
        this.listener = listener
    }

    /**
     * Result codes other than RESULT_OK and RESULT_CANCELED are ignored. Nothing happens if
     * setListener has not been called yet.
     */
    override fun onUpdateResult(result: Int) {
        when (result) {
            Activity.RESULT_CANCELED -> listener?.onUpdateCancelled()
            Activity.RESULT_OK -> listener?.onUpdateStarted()
        }
    }

    override fun checkForUpdate(updatePriority: UpdatePriority, onResult: (UpdatePriority) -> Unit) {
        appUpdateManager.appUpdateInfo.addOnSuccessListener(
            StartUpdateFlow(this, updatePriority, onResult)::invoke
        )
    }
}
