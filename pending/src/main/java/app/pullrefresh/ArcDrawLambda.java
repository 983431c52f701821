/*
 * Draws one frame of the pull-refresh arc and its arrow from the pull ratio (position over
 * threshold). The ratio becomes a rotation, start and end angles and an arrow scale. The canvas is
 * rotated, the arc is drawn in square bounds around the centre, and the same values go to
 * RefreshIndicator.drawArrow.
 */
package app.pullrefresh;

import androidx.compose.runtime.m5_2;

import app.compose.lambdas.MaskStack;

import g2.a_2$b;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import sdk.init.ImageFilter;

public final class ArcDrawLambda implements Function1 {
    public final m5_2 thickness;
    public final long color;
    public final PullRefreshState state;
    public final ImageFilter imageFilter;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        long color = this.color;
        ImageFilter imageFilter = this.imageFilter;
        g2.e_2 drawScope = (g2.e_2) obj;
        PullRefreshState state = this.state;
        float ratio = state.getPosition() / state.thresholdState.getFloatValue();
        float clampedRatio = Math.min(1.0f, ratio) - 0.4f;
        float overshoot = 0.0f;
        // Maps ratios 0.4 to 1.0 onto 0 to 1 and gives 0 below 0.4. For example, a ratio of 0.7
        // gives (0.7 - 0.4) * 5 / 3 = 0.5.
        float adjustedPercent = Math.max(clampedRatio, 0.0f) * 5 / 3;
        float pulledPast = Math.abs(ratio) - 1.0f;
        if (!(pulledPast < 0.0f)) {
            overshoot = pulledPast;
        }
        // Overshoot is the part of the ratio past 1, capped at 2, where overshoot - overshoot²/4
        // peaks at 1.
        if (overshoot > 2.0f) {
            overshoot = 2.0f;
        }
        // At ratio 1.0 the rotation is (0.4 - 0.25) * 0.5 = 0.075, so the arc runs from 27° to
        // 315°.
        float rotation = (0.4f * adjustedPercent + -0.25f + (overshoot - (float) Math.pow(overshoot, 2) / 4)) * 0.5f;
        float degrees = 360;
        float startAngle = rotation * degrees;
        float endAngle = (0.8f * adjustedPercent + rotation) * degrees;
        float scale = Math.min(1.0f, adjustedPercent);
        ArrowValues arrowValues = new ArrowValues(rotation, startAngle, endAngle, scale);
        float thicknessValue = ((Number) this.thickness.getValue()).floatValue();
        long center = drawScope.x1();
        a_2$b drawContext = drawScope.m1();
        long previousSize = drawContext.d();
        drawContext.a().j();
        try {
            drawContext.a.d(rotation, center);
            float arcRadiusPx = drawScope.j1(RefreshIndicator.arcRadius);
            float strokeWidth = RefreshIndicator.strokeWidth;
            float radius = drawScope.j1(strokeWidth) / 2.0f + arcRadiusPx;
            // bounds of the arc, centred on the draw area
            d2.e_2 arcBounds = new d2.e_2(Float.intBitsToFloat((int) (d2.j_2.e(drawScope.c()) >> 32)) - radius,
                    Float.intBitsToFloat((int) (d2.j_2.e(drawScope.c()) & 0xffffffffL)) - radius,
                    Float.intBitsToFloat((int) (d2.j_2.e(drawScope.c()) >> 32)) + radius,
                    Float.intBitsToFloat((int) (d2.j_2.e(drawScope.c()) & 0xffffffffL)) + radius);
            // The sweep equals 0.8 * adjustedPercent * 360, which is 0 at ratios of 0.4 or below.
            g2.e_2.k0(drawScope, color, startAngle, endAngle - startAngle, arcBounds.d(), arcBounds.c(), thicknessValue, new g2.i_2(drawScope.j1(strokeWidth), 0.0f, 2, 0, 26), 768);
            RefreshIndicator.drawArrow(drawScope, imageFilter, arcBounds, color, thicknessValue, arrowValues);
        } finally {
            // This sits in finally, so the restore runs even when drawing throws.
            MaskStack.restore(drawContext, previousSize);
        }
        return Unit.INSTANCE;
    }

    public ArcDrawLambda(PullRefreshState state, m5_2 thickness, long color, ImageFilter imageFilter) {
        this.state = state;
        this.thickness = thickness;
        this.color = color;
        this.imageFilter = imageFilter;
    }
}
