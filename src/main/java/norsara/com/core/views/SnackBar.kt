package norsara.com.core.views

import android.view.View
import androidx.annotation.StringRes
import com.google.android.material.snackbar.Snackbar

/**
 * Shows [text] in a snackbar anchored to this view. [duration] takes the Snackbar.LENGTH_*
 * values; [action] adds a button with its label and click listener. Null text shows nothing.
 */
fun View.snackBar(
    text: String?,
    duration: Int = Snackbar.LENGTH_LONG,
    action: Pair<String, View.OnClickListener>? = null,
): Snackbar? {
    if (text == null) return null
    val bar = Snackbar.make(this, text, duration)
    action?.let { (label, listener) -> bar.setAction(label, listener) }
    bar.show()
    return bar
}

/** Shows the string resource [textRes] in a snackbar anchored to this view. */
fun View.snackBar(
    @StringRes textRes: Int,
    duration: Int = Snackbar.LENGTH_LONG,
    action: Pair<String, View.OnClickListener>? = null,
): Snackbar? = snackBar(context.getString(textRes), duration, action)
