/*
 * Adds the vertical part of each drag to a shared offset unless the handler is disabled;
 * horizontal movement is ignored.
 */
package app.galnora

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange

class DragChangeHandler(
    private val isDisabled: Boolean,
    private val offsetState: MutableFloatState,
    private val selectedIndexState: MutableIntState,
) : (PointerInputChange, Offset) -> Unit {

    override fun invoke(
        change: PointerInputChange,
        dragAmount: Offset,
    ) {
        if (isDisabled) return
        offsetState.floatValue += dragAmount.y

        // With no selected index (-1), the change is marked consumed so later pointer handlers see
        // it as used; with a selection it passes through.
        if (selectedIndexState.intValue == -1) {
            change.consume()
        }
    }
}
