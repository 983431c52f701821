/*
 * Packs three different click behaviours into one function object, chosen by kind.
 */
package app.address

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import kotlin.jvm.internal.Ref

/**
 * Runs one of three actions, chosen by [kind], on the two captured arguments.
 */
internal class ClickAction(
    private val kind: Int,
    private val arg1: Any?,
    private val arg2: Any?
) : () -> Unit {
    override fun invoke() {
        // Any kind other than 0 or 1, negatives included, takes the last branch. The arguments are
        // cast per kind, so a mismatched type fails with ClassCastException when the action runs.
        when (this.kind) {
            0 -> {
                val target = this.arg1 as FocusManager
                val listener = this.arg2 as AddressSearchCallbacks
                // Focus is cleared before dismiss is called.
                target.clearFocus(false)
                listener.dismiss()
            }
            1 -> {
                val action = this.arg1 as () -> Unit
                val flag = this.arg2 as MutableState<Boolean>
                action.invoke()
                // The flag is reset only after action returns; if action throws, the flag keeps
                // its value.
                flag.value = false
            }
            else -> (this.arg1 as (Any?) -> Unit).invoke((this.arg2 as Ref.ObjectRef<*>).element)
        }
    }
}
