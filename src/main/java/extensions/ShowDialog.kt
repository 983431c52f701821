package extensions

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.widget.LinearLayout
import androidx.annotation.StringRes

/**
 * Shows a two-button dialog built from string resources. The dialog closes only through its
 * buttons. [orientation] is LinearLayout.HORIZONTAL (0) or VERTICAL (1), the direction in which
 * the two buttons are laid out.
 */
fun Context.showDialog(
    @StringRes title: Int,
    @StringRes text: Int,
    @StringRes textPositive: Int,
    @StringRes textNegative: Int,
    orientation: Int,
    positiveFunction: (DialogInterface, Int) -> Unit,
    negativeFunction: (DialogInterface, Int) -> Unit,
): AlertDialog {
    val dialog = AlertDialog.Builder(this)
        .setTitle(title)
        .setMessage(text)
        .setCancelable(false)
        .setPositiveButton(textPositive) { dialogInterface, which -> positiveFunction(dialogInterface, which) }
        .setNegativeButton(textNegative) { dialogInterface, which -> negativeFunction(dialogInterface, which) }
        .create()
    dialog.show()
    // The buttons sit in a LinearLayout; stack them when a vertical layout was asked for.
    (dialog.getButton(AlertDialog.BUTTON_POSITIVE)?.parent as? LinearLayout)?.orientation = orientation
    return dialog
}
