package app.ui.dialog

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.alvora.tbapp.R

/**
 * Utility for showing a dialog when an app update is critical.
 */
object CriticalUpdateDialog {

    /**
     * Keeps the last built dialog between calls so the next call can tell whether one is still on
     * screen.
     */
    private var dialog: AlertDialog? = null

    /**
     * Shows [dialog] with given [activity] as context to inform the user
     * about an update.
     * @param activity Activity used as context for rendering [dialog].
     * @param positiveAction Action to perform when dialog's positive button is pressed.
     * @param negativeAction Action to perform when dialog's negative button is pressed.
     */
    fun showCriticalUpdate(
        activity: Activity,
        positiveAction: () -> Unit,
        negativeAction: () -> Unit
    ) {
        // A new dialog is built only when none exists or the last one is no longer showing. While
        // one is visible, repeated calls add nothing and their actions are dropped.
        if (dialog == null || dialog?.isShowing != true) {
            val shown = MaterialAlertDialogBuilder(activity)
                .setTitle(R.string.app_update_critical_title)
                .setMessage(R.string.app_update_critical_message)
                .setPositiveButton(
                    R.string.app_update_critical_positive_button,
                    DialogDismissListener(positiveAction)
                )
                .setNegativeButton(
                    R.string.app_update_critical_negative_button,
                    DialogConfirmListener(negativeAction)
                )
                .show()
            dialog = shown
            activity.application.registerActivityLifecycleCallbacks(
                object : Application.ActivityLifecycleCallbacks {
                    override fun onActivityDestroyed(a: Activity) {
                        if (a !== activity) return
                        a.application.unregisterActivityLifecycleCallbacks(this)
                        shown.dismiss()
                        if (dialog === shown) dialog = null
                    }
                    override fun onActivityCreated(a: Activity, b: Bundle?) {}
                    override fun onActivityStarted(a: Activity) {}
                    override fun onActivityResumed(a: Activity) {}
                    override fun onActivityPaused(a: Activity) {}
                    override fun onActivityStopped(a: Activity) {}
                    override fun onActivitySaveInstanceState(a: Activity, b: Bundle) {}
                }
            )
        }
    }
}
