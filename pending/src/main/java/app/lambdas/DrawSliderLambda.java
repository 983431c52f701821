/*
 * Holds two callbacks selected by caseId. Case 0 draws a color read from a State unless it equals
 * e2.x0_2.l. Every other case adds a float delta to a p0.p3_2's a value, keeping the result
 * between 0 and its b value, and returns the delta actually applied.
 */
package app.lambdas;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.State;

public final class DrawSliderLambda implements kotlin.jvm.functions.Function1 {
    public final int caseId;
    public final Object captured;

    public DrawSliderLambda(Object obj, int i) {
        this.caseId = i;
        this.captured = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            case 0:
                androidx.compose.ui.graphics.drawscope.DrawScope canvasScope = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                long color = ((androidx.compose.ui.graphics.Color) ((State) this.captured).getValue()).a;
                // Nothing is drawn when e2.x0_2.c reports the color equal to e2.x0_2.l.
                if (!e2.x0_2.c(color, e2.x0_2.l)) {
                    g2.e_2.a0(canvasScope, color, 0L, 0L, 0.0f, 0, 126);
                }
                return kotlin.Unit.INSTANCE;
            default:
                // Auto-unboxing throws NullPointerException for a null argument.
                float delta = (Float) obj;
                p0.p3_2 sliderRange = (p0.p3_2) this.captured;
                MutableFloatState currentFloatBlock = sliderRange.a;
                float newValue = currentFloatBlock.getFloatValue() + delta;
                MutableFloatState maxFloatBlock = sliderRange.b;
                // Overshoot is trimmed so the value lands exactly on a bound. Current 8, max 10
                // and delta 5 give delta 2 and value 10, while current 3 and delta -5 give delta
                // -3 and value 0.
                if (newValue > maxFloatBlock.getFloatValue()) {
                    delta = maxFloatBlock.getFloatValue() - currentFloatBlock.getFloatValue();
                } else if (newValue < 0.0f) {
                    delta = -currentFloatBlock.getFloatValue();
                }
                currentFloatBlock.setFloatValue(currentFloatBlock.getFloatValue() + delta);
                // The adjusted delta is returned, not the requested one.
                return Float.valueOf(delta);
        }
    }
}
