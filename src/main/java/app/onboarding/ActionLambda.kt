/*
 * Implements two unrelated one-argument callbacks, chosen by tag. adapterClass holds the target
 * that each one needs, and both return Unit.
 */
package app.onboarding

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import app.model.language.LanguageItem

class ActionLambda(val adapterClass: Any, val tag: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (tag) {
            // Tag 0 passes the picked LanguageItem on to the stored callback.
            0 -> {
                val callback = adapterClass as (LanguageItem) -> Unit
                val item = p1 as LanguageItem
                callback.invoke(item)
                return Unit
            }
            else -> {
                val focusManager = adapterClass as FocusManager
                p1 as KeyboardActionScope
                focusManager.moveFocus(FocusDirection.Down)
                return Unit
            }
        }
    }
}
