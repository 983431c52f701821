package extensions

import android.widget.TextView
import androidx.core.widget.doAfterTextChanged

/** Runs [block] with the field's text after each change; written from EnterBalanceToCreditFragment. */
fun TextView.changes(block: (CharSequence) -> Unit) {
    doAfterTextChanged { block(it ?: "") }
}
