package flows

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * Hands every new text of this field to [collector], in the coroutine scope of the lifecycle that
 * owns the view. Text typed while the view has no lifecycle owner is not collected.
 */
fun TextView.collectIn(collector: suspend (CharSequence) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            val text: CharSequence = s?.toString() ?: ""
            findViewTreeLifecycleOwner()?.lifecycleScope?.launch { collector(text) }
        }
    })
}
