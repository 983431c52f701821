/*
 * Reads a Dp value from the spacing supplier and turns it into an int through measureScope.v0 and
 * the w3 helpers. It measures the child with constraints built from that int, then reports a
 * layout of the child's own size, placed by a SpacingPlacement built with 0.
 */
package app.compose2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class MeasureWithSpacing implements Function3 {

    public final Function0 spacing;

    public MeasureWithSpacing(Function0 spacing) {
        this.spacing = spacing;
    }

    @Override
    public final Object invoke(Object scopeArg, Object measurableArg, Object constraintsArg) {
        final androidx.compose.ui.layout.MeasureScope measureScope = (androidx.compose.ui.layout.MeasureScope) scopeArg;
        final androidx.compose.ui.layout.Measurable measurable = (androidx.compose.ui.layout.Measurable) measurableArg;
        final androidx.compose.ui.unit.Constraints constraints = (androidx.compose.ui.unit.Constraints) constraintsArg;

        // The supplier is invoked on every measure pass, so a changed spacing is picked up without
        // creating a new instance of this class.
        float sizeDp = ((androidx.compose.ui.unit.Dp) spacing.invoke()).a;
        long packed = constraints.a;
        // an unspecified (NaN) size counts as zero
        int minWidth = w3.b_2.f(!w3.g_2.b(sizeDp, Float.NaN) ? measureScope.v0(sizeDp) : 0, packed);

        final androidx.compose.ui.layout.Placeable placeable = measurable.X(w3.a_2.a(constraints.a, 0, 0, minWidth, 0, 11));
        // The reported size is read straight from the measured placeable's a_5 and b fields, so it
        // matches whatever the child chose within the constraints.
        int placeWidth = placeable.a_5;
        int placeHeight = placeable.b;

        SpacingPlacement spacingPlacement = new SpacingPlacement(placeable, 0);
        return v2.y0_2.G1(measureScope, placeWidth, placeHeight, spacingPlacement);
    }
}
