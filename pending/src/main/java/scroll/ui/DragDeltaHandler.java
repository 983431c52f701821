/*
 * Turns a drag event's packed offset into one float along the state's orientation and hands it to
 * the drag consumer, flipping the sign when the state's Y flag is set.
 */
package scroll.ui;

import scroll.ui.g0_2;
import scroll.ui.j0_2;
import scroll.ui.m0_2;
import scroll.ui.o_2;
import scroll.ui.p1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DragDeltaHandler implements Function1 {
    public final g0_2 onDrag;
    public final m0_2 state;

    public DragDeltaHandler(g0_2 dragConsumer, m0_2 scrollDirectionState) {
        this.onDrag = dragConsumer;
        this.state = scrollDirectionState;
    }

    @Override
    public final Object invoke(Object obj) {
        long delta = ((o_2.b_2) obj).a;
        m0_2 scrollDirectionState = this.state;
        // Both packed components are scaled by -1 or 1; for example, with Y set, a vertical delta
        // of 12 reaches the consumer as -12.
        long times = d2.d_2.f(scrollDirectionState.Y ? -1.0f : 1.0f, delta);
        // Any orientation other than Vertical reads the high half.
        p1_2 orientation = scrollDirectionState.U;
        j0_2.a companion = j0_2.a;
        // low 32 bits hold the vertical component, high 32 bits the horizontal one
        this.onDrag.a(Float.intBitsToFloat((int) (orientation == p1_2.Vertical ? times & 4294967295L : times >> 32)));
        return Unit.INSTANCE;
    }
}
