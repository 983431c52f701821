package app.lambdas;

import app.lambdas.u2_2;

/**
 * Keeps the arguments of one u2_2.a call so that the call can be made again.
 */
public final class SurfaceContentWrapper implements ve0.p_2 {
    public final q1.j_2 modifier;
    public final i3.c3_2 shape;
    public final long color;
    public final ve0.p_2 content;
    public final long borderColor;
    public final long contentColor;
    public final float elevation;
    public final g0.x2_2 padding;

    /**
     * The trailing int is accepted but never stored.
     */
    public SurfaceContentWrapper(q1.j_2 modLambda, i3.c3_2 shape,
                                long surfaceColor, ve0.p_2 content, long borderCol,
                                long contentCol, float elevationVal, g0.x2_2 paddingVal, int unused) {
        this.modifier = modLambda;
        this.shape = shape;
        this.color = surfaceColor;
        this.content = content;
        this.borderColor = borderCol;
        this.contentColor = contentCol;
        this.elevation = elevationVal;
        this.padding = paddingVal;
    }

    @Override
    public final Object invoke(Object slotTable, Object changedFlags) {
        androidx.compose.runtime.r_2 theSlotTable = (androidx.compose.runtime.r_2) slotTable;
        // Flags always come from the constant 1. The changedFlags argument and any caller flags
        // are not used.
        int realChanged = androidx.compose.runtime.i3_2.b(1);
        u2_2.a(modifier, shape, color, content, borderColor, contentColor, elevation, padding, theSlotTable, realChanged);
        return je0.h0_2.a;
    }
}
