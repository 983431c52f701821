/*
 * On each draw, passes the captured color to g2.e_2.a0 along with a float read from a State and
 * bounded with 0 and 1 by bf0.j_2.c.
 */
package app.lambdas;

import androidx.compose.runtime.State;

public final class ClampedAlphaLambda implements kotlin.jvm.functions.Function1 {
    public final long color;
    public final State alphaState;

    public ClampedAlphaLambda(long color, State alphaState) {
        this.color = color;
        this.alphaState = alphaState;
    }

    @Override
    public final Object invoke(Object obj) {
        androidx.compose.ui.graphics.drawscope.DrawScope canvasScope = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
        // The State is read on every invocation, so a change to it shows on the next draw. A value
        // that is not a Number throws ClassCastException.
        float clamp = bf0.j_2.c(((Number) this.alphaState.getValue()).floatValue(), 0.0f, 1.0f);
        g2.e_2.a0(canvasScope, this.color, 0L, 0L, clamp, 0, 118);
        return kotlin.Unit.INSTANCE;
    }
}
