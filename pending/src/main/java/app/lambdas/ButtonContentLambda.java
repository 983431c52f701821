/*
 * Holds the arguments of one ButtonContentHelper.ButtonContent call and replays that call each
 * time it is invoked with a composer. The constructor only stores its eight arguments in final
 * fields, and invoke reads them back in field order, adding the composer and a recomputed flag
 * word.
 */
package app.lambdas;

/**
 * Runs ButtonContentHelper.ButtonContent again with the captured arguments and the supplied
 * composer.
 */
public final class ButtonContentLambda implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final long firstColor;
    public final long secondColor;
    public final float size;
    public final androidx.compose.foundation.layout.PaddingValues interactionSource;
    public final g0.f4_2 shapeSpec;
    public final androidx.compose.runtime.internal.ComposableLambdaImpl composableLambda;
    /**
     * Never modified; each invoke ORs bit 0 into a copy, so repeated invokes send the same value,
     * e.g. 4 becomes 5 before updateChangedFlags.
     */
    public final int changedFlags;

    public ButtonContentLambda(androidx.compose.ui.Modifier modifier, long firstColor, long secondColor, float size, androidx.compose.foundation.layout.PaddingValues interactionSource, g0.f4_2 shapeSpec, androidx.compose.runtime.internal.ComposableLambdaImpl composableLambda, int changedFlags) {
        this.modifier = modifier;
        this.firstColor = firstColor;
        this.secondColor = secondColor;
        this.size = size;
        this.interactionSource = interactionSource;
        this.shapeSpec = shapeSpec;
        this.composableLambda = composableLambda;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer and the second a Number, whose int value is read
        // and dropped, so it has no effect on the call.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        int i = this.changedFlags;
        long j = this.firstColor;
        long j2 = this.secondColor;
        // firstColor and secondColor are both long, so swapping them compiles silently. Bit 0 of
        // changedFlags is set before i3_2.b.
        ButtonContentHelper.ButtonContent(this.modifier, j, j2, this.size, this.interactionSource, this.shapeSpec, this.composableLambda, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return kotlin.Unit.INSTANCE;
    }
}
