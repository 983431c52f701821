/*
 * Turns a pointer change into a segment selection: the computed index becomes the pressed segment,
 * and the state's selection callback fires only when that index differs from the current segment.
 */
package app.orderoptions.ui;

import kotlin.Unit;

import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.jvm.functions.Function1;

public final class SegmentSelectionHandler implements Function1 {
    public final SegmentedControlState state;
    public final PointerInputScope coordinates;

    public SegmentSelectionHandler(SegmentedControlState segmentedControlState, PointerInputScope coordinates) {
        this.state = segmentedControlState;
        this.coordinates = coordinates;
    }

    @Override
    public final Object invoke(Object o) {
        PointerInputScope coordinates = this.coordinates;
        PointerInputChange change = (PointerInputChange) o;
        SegmentedControlState state = this.state;
        int index = SegmentedControlState.InputHandler.Companion.computeSegmentIndex(coordinates, state, change);
        state.pressedSegment.setValue(index);
        // Example: with current 1, a press mapped to 2 calls the callback with 2, while a press
        // mapped to 1 only updates pressedSegment.
        if (state.getPressedSegment() != state.getCurrentSegment()) {
            ((Function1) state.getOnSelectedChanged().getValue()).invoke(state.getPressedSegment());
        }
        return Unit.INSTANCE;
    }
}
