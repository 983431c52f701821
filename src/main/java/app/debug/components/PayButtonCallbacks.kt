/*
 * Runs the behaviour picked by id and casts the two untyped slots to match. Id 0 updates a
 * PayButton view. Any other id handles a keyboard action by clearing focus and hiding the keyboard
 * when a controller exists.
 */
package app.debug.components

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.google.android.gms.wallet.button.PayButton

class PayButtonCallbacks(
    val id: Int,
    val first: Any?,
    val second: Any?,
) : Function1<Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(it: Any?) {
        when (id) {
            0 -> {
                val hasError = first as MutableState<Boolean>
                val onClick = second as () -> Unit
                val btn = it as PayButton
                // When the error flag is true the view is left untouched, keeping its current
                // alpha, enabled state and listener.
                if (!hasError.value) {
                    btn.alpha = 1F
                    btn.isEnabled = true
                    btn.setOnClickListener(ActionClickListener(onClick))
                }
            }
            else -> {
                val focusManager = first as FocusManager
                val keyboardController = second as SoftwareKeyboardController?
                it as KeyboardActionScope
                focusManager.clearFocus(true)
                keyboardController?.hide()
            }
        }
    }
}
