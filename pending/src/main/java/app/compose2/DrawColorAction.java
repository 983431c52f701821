/*
 * On each call, reads the current color from the ColorProvider and passes the DrawScope, the
 * captured style and that color to e2.v1_2.c.
 */
package app.compose2;

import app.lambdas.ColorProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DrawColorAction implements Function1 {

    public final e2.u1_2 style;

    public final ColorProvider colorProvider;

    public DrawColorAction(e2.u1_2 style, ColorProvider colorProvider) {
        this.style = style;
        this.colorProvider = colorProvider;
    }

    @Override
    public final Object invoke(Object obj) {
        androidx.compose.ui.graphics.drawscope.DrawScope receiver = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;

        // The color is read at draw time rather than stored, so each redraw uses the provider's
        // latest value.
        long l = colorProvider.color();
        e2.v1_2.c(receiver, style, l);
        return Unit.INSTANCE;
    }
}
