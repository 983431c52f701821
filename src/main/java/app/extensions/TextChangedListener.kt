/*
 * Forwards every text change to a validator.
 */
package app.extensions

import android.text.Editable
import android.text.TextWatcher
import ui.coupon.TextInputValidator

internal class TextChangedListener(private val listener: TextInputValidator) : TextWatcher {
    override fun afterTextChanged(s: Editable?) = Unit
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Passes the full current text, or an empty string when it is null; the other two
        // callbacks do nothing.
        listener(s ?: "")
    }
}
