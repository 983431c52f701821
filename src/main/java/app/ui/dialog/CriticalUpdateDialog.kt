package app.ui.dialog

import android.app.Activity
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
            dialog = MaterialAlertDialogBuilder(activity)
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
        }
    }
}
