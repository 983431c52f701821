/*
 * Maps an offset by passing it, together with two values from the drag state, to the state's c
 * method, then wraps the packed result as an offset again.
 */
package scroll.ui;

import scroll.ui.d3_2;

import kotlin.jvm.functions.Function1;

public final class OffsetMapper implements Function1 {
    public final d3_2 state;

    public OffsetMapper(d3_2 scrollDragState) {
        this.state = scrollDragState;
    }

    @Override
    public final Object invoke(Object obj) {
        // The incoming offset's raw packed long is passed on, not its separate components.
        long applyOffset = this.state.c(this.state.k_2, ((d2.d_2) obj).a, this.state.j);
        return new d2.d_2(applyOffset);
    }
}
