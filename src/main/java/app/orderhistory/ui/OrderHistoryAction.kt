package app.orderhistory.ui

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref

// Kind 0 clears a boolean state; any other kind runs the callback held in an object reference.
internal class OrderHistoryAction(
    private val offsetMs: Any,
    startColor: Int,
) : Function0<Unit> {
    private val initialAlpha: Int = startColor
    override fun invoke() {
        when (initialAlpha) {
            // Kind and object must match: kind 0 needs a MutableState<Boolean>, any other kind an
            // ObjectRef, or the cast throws.
            0 -> (offsetMs as MutableState<Boolean>).value = false
            else -> (offsetMs as Ref.ObjectRef<Function0<Unit>>).element.invoke()
        }
    }
}
