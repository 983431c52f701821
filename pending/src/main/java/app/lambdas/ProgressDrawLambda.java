/*
 * Draws two segments through ProgressDrawHelper.drawProgress: a back segment from a computed start
 * to 1, then a front segment from 0 to the supplied value. Afterwards it calls onDraw with the
 * same scope. The supplier is queried on every draw, so each frame uses its current value.
 */
package app.lambdas;

public final class ProgressDrawLambda implements kotlin.jvm.functions.Function1 {
    public final int mode;
    public final float offset;
    public final kotlin.jvm.functions.Function0 progressSupplier;
    public final long backColor;
    public final long frontColor;
    public final kotlin.jvm.functions.Function1 onDraw;

    public ProgressDrawLambda(int mode, float offset, kotlin.jvm.functions.Function0 progressSupplier, long backColor, long frontColor, kotlin.jvm.functions.Function1 onDraw) {
        this.mode = mode;
        this.offset = offset;
        this.progressSupplier = progressSupplier;
        this.backColor = backColor;
        this.frontColor = frontColor;
        this.onDraw = onDraw;
    }

    @Override
    public final Object invoke(Object obj) {
        androidx.compose.ui.graphics.drawscope.DrawScope drawScope = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
        float height = Float.intBitsToFloat((int) (drawScope.c() & 4294967295L));
        int computedWeights = this.mode;
        float offset = this.offset;
        // The numerator is offset, plus e1 of the low-32 float when mode is nonzero and that float
        // does not exceed the high-32 float. It is divided by e1 of the high-32 float.
        float progress = (computedWeights != 0 && !(Float.intBitsToFloat((int) (drawScope.c() & 4294967295L)) > Float.intBitsToFloat((int) (drawScope.c() >> 32)))
                ? offset + drawScope.e1(height) : offset) / drawScope.e1(Float.intBitsToFloat((int) (drawScope.c() >> 32)));
        float size = ((Number) this.progressSupplier.invoke()).floatValue();
        // The back segment starts at the supplied value plus the smaller of that value and the
        // computed ratio. Supplied 0.3 with ratio 0.05 starts it at 0.35, while supplied 0.6 with
        // ratio 0.8 gives 1.2, which is over 1, so the back segment is skipped.
        float clampedSize = Math.min(size, progress) + size;
        if (clampedSize <= 1.0f) {
            ProgressDrawHelper.drawProgress(drawScope, clampedSize, 1.0f, this.backColor, height, computedWeights);
        }
        ProgressDrawHelper.drawProgress(drawScope, 0.0f, size, this.frontColor, height, computedWeights);
        // onDraw runs last, after both segments.
        this.onDraw.invoke(drawScope);
        return kotlin.Unit.INSTANCE;
    }
}
