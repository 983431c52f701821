package app.orderoptions.ui;

import kotlin.Unit;

import r2.g0_2;
import r2.z_2;

import kotlin.jvm.functions.Function1;

public final class SegmentSelectionHandler implements Function1 {
    public final SegmentedControlState state;
    public final g0_2 coordinates;

    public SegmentSelectionHandler(SegmentedControlState segmentedControlState, g0_2 coordinates) {
        this.state = segmentedControlState;
        this.coordinates = coordinates;
    }

    /**
     * The pressed segment is stored first, so the comparison below sees the new index.
     */
    @Override
    public final Object invoke(Object o) {
        g0_2 coordinates = this.coordinates;
        z_2 change = (z_2) o;
        SegmentedControlState state = this.state;
        int index = SegmentedControlState.Companion.computeSegmentIndex(coordinates, state, change);
        state.pressedSegmentState.setValue(index);
        // The callback fires only when the pressed segment differs from the current one. It is
        // read from state on every call.
        if (state.getPressedSegment() != state.getCurrentSegment()) {
            ((Function1) state.onSegmentSelectedState.getValue()).invoke(state.getPressedSegment());
        }
        return Unit.INSTANCE;
    }
}
