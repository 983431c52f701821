package app.compose.lambdas;

import sdk.init.q0_2;
import sdk.init.u1_2;
import graphics.drawscope.c_2;
import graphics.drawscope.e_2;
import je0.h0_2;
import ve0.l_2;

/**
 * Like ImageDrawLambda, but draws painter.a. That field is read at draw time, not at construction.
 */
public final class PainterDrawLambda implements l_2 {
    public final u1_2.a_2 painter;
    public final q0_2 brush;

    public PainterDrawLambda(u1_2.a_2 painter, q0_2 brush) {
        this.painter = painter;
        this.brush = brush;
    }

    @Override
    public final Object invoke(Object obj) {
        c_2 it = (c_2) obj;
        it.P1();
        e_2.j0(it, this.painter.a, this.brush, 0.0f, null, 60);
        return h0_2.a;
    }
}
