package app.compose2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Places the placeable at -offset on x and 0 on y. OffsetMeasurePolicy uses this to center its
 * widened child.
 */
public final class NegativeOffsetPlacement implements Function1 {

    public final int offset;
    public final v2.u1_2 placeable;

    public NegativeOffsetPlacement(v2.u1_2 placeable, int offset) {
        this.placeable = placeable;
        this.offset = offset;
    }

    @Override
    public final Object invoke(Object obj) {
        v2.u1_2.a_2 placementScope = (v2.u1_2.a_2) obj;
        int negOffset = -offset;
        v2.u1_2.a_2.w(placementScope, placeable, negOffset, 0);
        return Unit.INSTANCE;
    }
}
