/*
 * Extension helpers that convert between dp and px using the system display density, and that show
 * a non-cancelable custom dialog. The dialog's view is built by DialogViewBuilder through Anko's
 * UI before the AlertDialog exists. A shared Ref is therefore handed to the builder and filled
 * once the dialog is shown, so the buttons can dismiss it.
 */
package app.extensions

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.Resources
import android.util.DisplayMetrics
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.StringRes
import com.alvora.tbapp.R
import kotlin.jvm.internal.Ref
import org.jetbrains.anko.UI

private val displayMetrics: DisplayMetrics
    get() = Resources.getSystem().displayMetrics

/**
 * The result is truncated toward zero, e.g. 10 at density 2.75 gives 27.5, which becomes 27.
 */
fun Int.dpToPx(): Int = (this * displayMetrics.density).toInt()

/**
 * The result also truncates, so a round trip can lose a unit: 27 px at density 2.75 is 9.8, which
 * becomes 9 dp.
 */
fun Int.pxToDp(): Int = (this / displayMetrics.density).toInt()

private fun Context.showDialog(
    @StringRes title: Int,
    @StringRes message: Int?,
    @StringRes negative: Int?,
    @StringRes positive: Int?,
    orientation: Int,
    positiveAction: () -> Unit,
    negativeAction: () -> Unit
) {
    val titleString = getString(title)
    // message, negative and positive must be non-null here because of !!.
    val messageString = getString(message!!)
    val negativeString = getString(negative!!)
    val positiveString = getString(positive!!)

    val dialogRef = Ref.ObjectRef<DialogInterface?>()

    val dialog = AlertDialog.Builder(this).apply {
        // Back presses and outside touches do not close the dialog, so only the two buttons
        // dismiss it.
        setCancelable(false)
        setView(
            UI(
                DialogViewBuilder(
                    layoutDirection = View.LAYOUT_DIRECTION_INHERIT,
                    title = titleString,
                    message = messageString,
                    orientation = orientation,
                    positiveText = positiveString,
                    negativeText = negativeString,
                    dialogRef = dialogRef,
                    positiveAction = positiveAction,
                    negativeAction = negativeAction
                )
            ).view
        )
    }.create()

    dialog.show()

    // Assigned after show() within the same main-thread call, so a button tap, which the main
    // thread handles later, finds the dialog set.
    dialogRef.element = dialog
}

/**
 * Always lays the buttons out horizontally, and always uses the R.string.cancel text for the
 * positive button.
 */
fun Activity.showDialog(
    @StringRes title: Int,
    @StringRes message: Int?,
    @StringRes negative: Int?,
    positiveAction: () -> Unit,
    negativeAction: () -> Unit
) = showDialog(
    title = title,
    message = message,
    positive = R.string.cancel,
    negative = negative,
    orientation = LinearLayout.HORIZONTAL,
    positiveAction = positiveAction,
    negativeAction = negativeAction
)
