package app.compose.lambdas;

import sdk.init.q0_2;
import graphics.drawscope.c_2;
import graphics.drawscope.e_2;
import graphics.drawscope.f_2;
import je0.h0_2;
import ve0.l_2;

/**
 * Draws with the brush, offset, size and style fixed at construction. it.P1() always runs before
 * the draw call.
 */
public final class DrawRectLambda implements l_2 {
    public final q0_2 brush;
    public final long offset;
    public final long size;
    public final f_2 style;

    public DrawRectLambda(q0_2 brush, long offset, long size, f_2 style) {
        this.brush = brush;
        this.offset = offset;
        this.size = size;
        this.style = style;
    }

    @Override
    public final Object invoke(Object obj) {
        c_2 it = (c_2) obj;
        it.P1();
        e_2.Z(it, this.brush, this.offset, this.size, 0.0f, this.style, 0, 104);
        return h0_2.a;
    }
}
