/*
 * Restyles an AlertDialog's positive button once the dialog is shown, with a cached bold typeface,
 * primary blue text and mixed-case text.
 */
package app.home2

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.alvora.tbapp.R
import com.alvora.tbapp.features.home.HomeNavigationActivity
import app.extensions.getCachedColor
import app.extensions.getCachedTypeface

class DialogShowListener(activity: HomeNavigationActivity, dialog: AlertDialog) : DialogInterface.OnShowListener {
    private val activity = activity
    private val dialog = dialog

    override fun onShow(dialogInterface: DialogInterface?) {
        // This runs in onShow because AlertDialog.getButton returns null until the dialog's views
        // are created, and they are created when the dialog is shown.
        val typeface = activity.getCachedTypeface("takeaway_sans_bold")
        // Only the positive button is restyled.
        val button = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
        button.typeface = typeface
        button.setTextColor(activity.getCachedColor(R.color.primary_blue))
        button.isAllCaps = false
    }
}
