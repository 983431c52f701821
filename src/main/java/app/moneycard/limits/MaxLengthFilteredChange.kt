/*
 * Drops edits longer than maxLength instead of truncating them. The limit is read on each call, so
 * with a limit of 6, "123456" passes and "1234567" is ignored.
 */
package app.moneycard.limits

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.text.input.TextFieldValue

/** Forwards only updates within [maxLength]. */
class MaxLengthFilteredChange(
    private val onValueChange: (TextFieldValue) -> Unit,
    private val maxLength: MutableIntState,
) : (TextFieldValue) -> Unit {
    override fun invoke(it: TextFieldValue) {
        if (it.text.length <= maxLength.intValue) {
            onValueChange(it)
        }
    }
}
