/*
 * Places one measured Placeable along a single axis. The distance comes from the dragState of the
 * ScrollLayoutState, and the axis comes from the state's orientation.
 */
package app.compose2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MeasureLayoutAction implements Function1 {

    public final androidx.compose.ui.layout.MeasureScope measureScope;

    public final ScrollLayoutState state;

    public final androidx.compose.ui.layout.Placeable placeable;

    public MeasureLayoutAction(androidx.compose.ui.layout.MeasureScope measureScope, ScrollLayoutState state, androidx.compose.ui.layout.Placeable placeable) {
        this.measureScope = measureScope;
        this.state = state;
        this.placeable = placeable;
    }

    @Override
    public final Object invoke(Object obj) {
        androidx.compose.ui.layout.Placeable.PlacementScope placementScope = (androidx.compose.ui.layout.Placeable.PlacementScope) obj;
        boolean measuringAhead = measureScope.m0();
        ScrollLayoutState state = this.state;
        float offset;
        // When measureScope.m0() is true, the offset is the position of the target state's current
        // value in dragState.positions(). Otherwise it is dragState.offset().
        if (measuringAhead) {
            offset = state.dragState.positions().positionOf(state.dragState.targetState.getValue());
        } else {
            offset = state.dragState.offset();
        }

        c0.p1_2 orientation = state.orientation;
        // Horizontal puts the offset on x and Vertical puts it on y. Any other orientation leaves
        // both at zero. Example: Vertical with offset 40.0 gives x 0 and y 40.0.
        float x = orientation == c0.p1_2.Horizontal ? offset : 0.0F;
        float y = orientation != c0.p1_2.Vertical ? 0.0F : offset;
        // The flag a is set only around this single u call and is cleared right after it.
        placementScope.a = true;
        int roundedX = xe0.a_2.b(x);
        int roundedY = xe0.a_2.b(y);
        placementScope.u(placeable, roundedX, roundedY, 0.0F);
        Unit unit = Unit.INSTANCE;
        placementScope.a = false;

        return Unit.INSTANCE;
    }
}
