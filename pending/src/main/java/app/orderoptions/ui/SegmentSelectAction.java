/*
 * Selects a fixed segment. invoke reads the current onSelectedChanged callback from the state and
 * calls it with the stored position.
 */
package app.orderoptions.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SegmentSelectAction implements Function0<Boolean> {
    public final SegmentedControlState owner;
    public final int position;

    public SegmentSelectAction(SegmentedControlState segmentedControlState, int i) {
        this.owner = segmentedControlState;
        this.position = i;
    }

    @Override
    public final Boolean invoke() {
        ((Function1) this.owner.getOnSelectedChanged().getValue()).invoke(this.position);
        // True is returned whatever the callback does. An exception thrown by the callback
        // propagates instead.
        return Boolean.TRUE;
    }
}
