package app.lambdas;

/**
 * Runs ButtonContentHelper.ButtonContent again with the captured arguments and the supplied
 * composer.
 */
public final class ButtonContentLambda implements ve0.p_2 {
    public final x1.j_2 modifier;
    public final long firstColor;
    public final long secondColor;
    public final float size;
    public final g0.x2_2 interactionSource;
    public final g0.f4_2 shapeSpec;
    public final q1.j_2 composableLambda;
    public final int changedFlags;

    public ButtonContentLambda(x1.j_2 modifier, long firstColor, long secondColor, float size, g0.x2_2 interactionSource, g0.f4_2 shapeSpec, q1.j_2 composableLambda, int changedFlags) {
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
        androidx.compose.runtime.r_2 composer = (androidx.compose.runtime.r_2) obj;
        ((Number) obj2).intValue();
        int i = this.changedFlags;
        long j = this.firstColor;
        long j2 = this.secondColor;
        // firstColor and secondColor are both long, so swapping them compiles silently. Bit 0 of
        // changedFlags is set before i3_2.b.
        ButtonContentHelper.ButtonContent(this.modifier, j, j2, this.size, this.interactionSource, this.shapeSpec, this.composableLambda, composer, androidx.compose.runtime.i3_2.b(i | 1));
        return je0.h0_2.a;
    }
}
