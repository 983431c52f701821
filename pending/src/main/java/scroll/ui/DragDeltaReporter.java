/*
 * Forwards a drag event to the dispatcher with code 1. It first keeps only one axis of the event's
 * offset and negates it when the event's b flag is set.
 */
package scroll.ui;

import scroll.ui.d3_2;
import scroll.ui.n1_2;
import scroll.ui.o_2;
import scroll.ui.p1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DragDeltaReporter implements Function1 {
    public final n1_2 $dispatcher;
    public final d3_2 dragState;

    public DragDeltaReporter(n1_2 dispatcher, d3_2 scrollDragState) {
        this.$dispatcher = dispatcher;
        this.dragState = scrollDragState;
    }

    @Override
    public final Object invoke(Object obj) {
        o_2.b_2 dragEvent = (o_2.b_2) obj;
        // The axis comes from the drag state's orientation: Horizontal passes 1 to d2.d_2.a, and
        // any other value passes 2.
        this.$dispatcher.b(1, d2.d_2.f(dragEvent.b ? -1.0f : 1.0f, this.dragState.d == p1_2.Horizontal ? d2.d_2.a(0.0f, 1, dragEvent.a) : d2.d_2.a(0.0f, 2, dragEvent.a)));
        return Unit.INSTANCE;
    }
}
