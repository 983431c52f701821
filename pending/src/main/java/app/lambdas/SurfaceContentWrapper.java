/*
 * Function2 that re-invokes u2_2.a with a stored composable lambda, text style, colors, content,
 * elevation and padding, plus the given Composer. Only a constant force flag is passed.
 */
package app.lambdas;

import app.lambdas.u2_2;

public final class SurfaceContentWrapper implements kotlin.jvm.functions.Function2 {
    /**
     * Holds a ComposableLambdaImpl despite its name.
     */
    public final androidx.compose.runtime.internal.ComposableLambdaImpl modifier;
    public final androidx.compose.ui.text.TextStyle shape;
    public final long color;
    public final kotlin.jvm.functions.Function2 content;
    public final long borderColor;
    public final long contentColor;
    public final float elevation;
    public final androidx.compose.foundation.layout.PaddingValues padding;

    /**
     * The trailing int is accepted but is not kept.
     */
    public SurfaceContentWrapper(androidx.compose.runtime.internal.ComposableLambdaImpl modLambda, androidx.compose.ui.text.TextStyle shape,
                                long surfaceColor, kotlin.jvm.functions.Function2 content, long borderCol,
                                long contentCol, float elevationVal, androidx.compose.foundation.layout.PaddingValues paddingVal, int unused) {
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
        androidx.compose.runtime.Composer theSlotTable = (androidx.compose.runtime.Composer) slotTable;
        // No changed bits are captured, so only the force bit goes to u2_2.a.
        int realChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        u2_2.a(modifier, shape, color, content, borderColor, contentColor, elevation, padding, theSlotTable, realChanged);
        return kotlin.Unit.INSTANCE;
    }
}
