/*
 * Each invocation runs P1 on the content draw scope and then draws painter.a with the captured
 * brush, returning Unit.
 */
package app.compose.lambdas;

import androidx.compose.ui.graphics.Brush;
import sdk.init.u1_2;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import graphics.drawscope.e_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Like ImageDrawLambda, but draws painter.a. That field is read at draw time, not at construction.
 */
public final class PainterDrawLambda implements l_2 {
    public final u1_2.a_2 painter;
    public final Brush brush;

    public PainterDrawLambda(u1_2.a_2 painter, Brush brush) {
        this.painter = painter;
        this.brush = brush;
    }

    @Override
    public final Object invoke(Object obj) {
        ContentDrawScope it = (ContentDrawScope) obj;
        it.P1();
        // The arguments after brush are fixed at 0.0f, null and 60, as in ImageDrawLambda, so the
        // two differ only in the source of the image.
        e_2.j0(it, this.painter.a, this.brush, 0.0f, null, 60);
        return Unit.INSTANCE;
    }
}
