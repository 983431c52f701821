/*
 * Holds a segmented control's snapshot state and a pointerInput modifier that turns taps into
 * selections. For each gesture, the handler maps the first down to a segment index, mirrored in
 * RTL, and computes that segment's horizontal bounds. A press on the already selected segment goes
 * to b0_2.f. Any other press waits in awaitSelection for the pointers to lift inside the bounds
 * before calling onSelectedChanged. pressedSegment is set at the down and reset to -1 when either
 * branch finishes.
 */
package app.orderoptions.ui

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.changedToUp
import androidx.compose.ui.input.pointer.pointerInput
import scroll.ui.b0_2
import localization.LocaleManager

class SegmentedControlState {
    /**
     * Must be above 0 before any gesture arrives, because the handler divides the width by it.
     */
    @JvmField
    val segmentCount: MutableState<Int> = mutableStateOf(0)
    @JvmField
    val currentSegment: MutableState<Int> = mutableStateOf(0)
    /**
     * Called with the pressed index when a tap on a segment other than currentSegment ends inside
     * its bounds; owners assign value to receive it.
     */
    val onSelectedChanged: MutableState<(Int) -> Unit> =
        mutableStateOf(IntCallbackNoOp())
    /**
     * Holds -1 outside a gesture.
     */
    @JvmField
    val pressedSegment: MutableState<Int> = mutableStateOf(-1)
    val progress: MutableState<Float> = mutableStateOf(1.0f)
    /**
     * Declared after the state fields because its initializer calls getSegmentCount(). It is built
     * once, so key1 holds the count at construction (0) and does not restart the handler when the
     * count changes later.
     */
    val inputModifier: Modifier = Modifier.pointerInput(
        key1 = getSegmentCount(),
        block = InputHandler(this)
    )

    fun getPressedSegment(): Int {
        return pressedSegment.value
    }

    fun getSegmentCount(): Int {
        return segmentCount.value
    }

    fun getCurrentSegment(): Int {
        return currentSegment.value
    }

    class InputHandler(
        private val state: SegmentedControlState
    ) : PointerInputEventHandler {
        override suspend fun PointerInputScope.invoke() {
            val pointerInputScope: PointerInputScope = this
            awaitEachGesture {
                val pressedSegment = state.pressedSegment
                val change = awaitFirstDown()
                val measuredWidth = size.width
                // Integer division: 301px over 3 segments gives 100, so the bounds below leave out
                // the extra pixel.
                val width = (measuredWidth / state.getSegmentCount())
                pressedSegment.value =
                    computeSegmentIndex(pointerInputScope, state, change)
                // In RTL the first and last segments swap their horizontal positions
                val isRtl = LocaleManager.isRtl()
                // In RTL every segment is mirrored. With 3 segments of 100px, segment 0
                // maps to 200..300, segment 2 to 0..100, and segment 1 stays at 100..200.
                val startOfSegment =
                    if (!isRtl) state.getPressedSegment() * width.toFloat() else {
                        if (state.getPressedSegment() == 0) {
                            (state.getPressedSegment() + state.getSegmentCount() - 1) * width.toFloat()
                        } else {
                            if (state.getPressedSegment() == state.getSegmentCount() - 1) {
                                0f
                            } else {
                                (state.getSegmentCount() - 1 - state.getPressedSegment()) * width.toFloat()
                            }
                        }
                    }
                // The right edge follows the same mirroring. With 3 segments of 100px in RTL,
                // segment 0 ends at 300, segment 1 at 200 and segment 2 at 100; in LTR the edge is
                // (pressed + 1) × width.
                val endOfSegment = if (!LocaleManager.isRtl()) {
                    (state.getPressedSegment() + 1) * width.toFloat()
                } else {
                    if (state.getPressedSegment() == 0) {
                        (state.getPressedSegment() + state.getSegmentCount()) * width.toFloat()
                    } else {
                        if (
                            state.getPressedSegment() == state.getSegmentCount() - 1
                        ) {
                            width.toFloat()
                        } else {
                            (state.getSegmentCount() - state.getPressedSegment()) * width.toFloat()
                        }
                    }
                }
                println("pressedSegment: ${state.getPressedSegment()} ")
                println("pressedSegment: left $startOfSegment")
                println("pressedSegment: right $endOfSegment ")
                // A press on the already selected segment skips awaitSelection and the callback;
                // b0_2.f receives the pointer id and a PressTimeoutAction instead.
                val isCurrentlySelectedSuppressed = state.getPressedSegment() ==
                        state.getCurrentSegment()
                val rectF = Rect(
                    left = startOfSegment,
                    top = 0F,
                    right = endOfSegment,
                    bottom = size.height.toFloat()
                )
                if (isCurrentlySelectedSuppressed) {
                    val awaitPointerEventScope: AwaitPointerEventScope = this
                    val pointerId = change.id
                    val pressTimeoutAction = PressTimeoutAction(
                        state,
                        pointerInputScope
                    )
                    b0_2.f(
                        awaitPointerEventScope,
                        pointerId,
                        pressTimeoutAction
                    )
                    // Reset here as well, because this branch returns before the reset at the end.
                    pressedSegment.value = -1
                    return@awaitEachGesture
                }
                val pressedSegment2 =
                    awaitSelection(state, this, rectF)
                // The callback receives pressedSegment, not anything taken from the returned
                // change.
                if (pressedSegment2 != null) {
                    state.onSelectedChanged.value.invoke(state.getPressedSegment())
                }
                pressedSegment.value = -1
            }
        }

        companion object {
            /**
             * Scales the down x to segment units and truncates. With width 300 and 3 segments, x =
             * 250 gives 2.5, then 2 in LTR; in RTL, 300 − 250 = 50 gives 0.5, then 0. coerceIn
             * pulls x equal to width (3.0) back to the last segment.
             */
            fun computeSegmentIndex(
                pointerInputScope: PointerInputScope,
                state: SegmentedControlState,
                change: PointerInputChange
            ): Int {
                val segments: Int = state.getSegmentCount()
                val width = pointerInputScope.size.width
                val mark = ((if (LocaleManager.isRtl()) width - change.position.x else change.position.x) / width) * segments
                val intSegment = mark.toInt()
                return intSegment.coerceIn(0, segments - 1)
            }
        }
    }

    companion object {
        // Waits until every pointer is lifted inside the bounds; returns null when a pointer
        // leaves them or the event gets consumed.
        suspend fun awaitSelection(
            state: SegmentedControlState,
            pointerInputScope: AwaitPointerEventScope,
            segmentBounds: Rect
        ): PointerInputChange? {
            var awaitPointerEvent = pointerInputScope.awaitPointerEvent(
                pass = PointerEventPass.Main
            )
            while (true) {
                // Returns the first change of the up event, which may belong to any pointer in a
                // multi-touch press.
                val allUp = awaitPointerEvent.changes.all(
                    PointerInputChange::changedToUp
                )
                if (allUp) {
                    return awaitPointerEvent.changes.get(0)
                }
                val allInside: Boolean = awaitPointerEvent.changes.all { pointerInputChange ->
                    !pointerInputChange.isConsumed && segmentBounds.contains(pointerInputChange.position)
                }
                if (!allInside) {
                    break
                }
                // Re-reads the same event in the Final pass, after other handlers have seen it; a
                // single consumed change there ends the wait with null.
                awaitPointerEvent = pointerInputScope.awaitPointerEvent(
                    pass = PointerEventPass.Final
                )
                val allConsumed = awaitPointerEvent.changes.any(
                    PointerInputChange::isConsumed
                )
                if (allConsumed) {
                    break
                }
                awaitPointerEvent =  pointerInputScope.awaitPointerEvent(
                    pass = PointerEventPass.Main
                )
            }
            return null
        }
    }
}
