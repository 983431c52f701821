package app.compose.lambdas;

import sdk.init.q0_2;
import sdk.init.x1_2;
import graphics.drawscope.c_2;
import graphics.drawscope.e_2;
import je0.h0_2;
import ve0.l_2;

/**
 * Each call runs P1 on the scope, then draws image with brush and fixed 0.0f, null and 60
 * arguments.
 */
public final class ImageDrawLambda implements l_2 {
    public final x1_2 image;
    public final q0_2 brush;

    public ImageDrawLambda(x1_2 image, q0_2 brush) {
        this.image = image;
        this.brush = brush;
    }

    @Override
    public final Object invoke(Object obj) {
        c_2 it = (c_2) obj;
        it.P1();
        e_2.j0(it, this.image, this.brush, 0.0f, null, 60);
        return h0_2.a;
    }
}
