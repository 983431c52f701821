/*
 * Wraps a pointer-input block around b0_2.d. Each time it runs, it builds OnPressStart, OnPressEnd
 * and OnPressCancel from the stored constructor arguments and passes them with the current
 * PointerInputScope, so all three share the same pressState and selectedIndex instances.
 */
package app.galnora

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.b2_2
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import scroll.ui.b0_2

class PressGestureHandler(
    pressState: b2_2,
    onClick: () -> Unit,
    selectedIndex: MutableIntState,
    isSelected: MutableState<Boolean>,
    cardIds: MutableState<List<Int>>,
    countState: MutableIntState,
    repeatOnPress: Boolean
) : PointerInputEventHandler {
    val onClick = onClick
    val pressState = pressState
    val selectedIndex = selectedIndex
    val isSelected = isSelected
    val cardIds = cardIds
    val countState = countState
    val repeatOnPress = repeatOnPress

    /**
     * Arguments go only where each object needs them: repeatOnPress reaches OnPressCancel alone,
     * and onClick, isSelected, cardIds and countState reach OnPressEnd alone.
     */
    override suspend fun PointerInputScope.invoke() {
        b0_2.d(
            this,
            OnPressStart(pressState),
            OnPressEnd(onClick, pressState, selectedIndex, isSelected, cardIds, countState),
            OnPressCancel(repeatOnPress, pressState, selectedIndex)
        )
    }
}
