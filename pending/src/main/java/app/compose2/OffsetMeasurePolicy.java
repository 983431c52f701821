/*
 * Converts OffsetDefaults.offset to an int with measureScope.v0 and measures the child with
 * constraints adjusted by twice that value. It then reports a width reduced by twice the value and
 * places the child through NegativeOffsetPlacement.
 */
package app.compose2;

import kotlin.jvm.functions.Function3;

public final class OffsetMeasurePolicy implements Function3 {

    @Override
    public final Object invoke(Object scopeArg, Object measurableArg, Object constraintsArg) {
        androidx.compose.ui.layout.MeasureScope measureScope = (androidx.compose.ui.layout.MeasureScope) scopeArg;
        androidx.compose.ui.layout.Measurable measurable = (androidx.compose.ui.layout.Measurable) measurableArg;
        androidx.compose.ui.unit.Constraints constraints = (androidx.compose.ui.unit.Constraints) constraintsArg;

        final int offset = measureScope.v0(OffsetDefaults.offset);
        long constraintsInner = constraints.a;

        // widen by the offset on both sides, then shift left by it when placing
        int rightAdjustment = offset * 2;
        androidx.compose.ui.layout.Placeable placeable = measurable.X(w3.b_2.i(rightAdjustment, 0, constraintsInner));
        int height = placeable.b;
        NegativeOffsetPlacement placement = new NegativeOffsetPlacement(placeable, offset);
        // Example: offset 8 and a child width of 116 give a reported width of 100, with the child
        // placed at x -8, so 8 pixels extend past each edge.
        return v2.y0_2.G1(measureScope, placeable.a_5 - rightAdjustment, height, placement);
    }
}
