package app.compose.lambdas;

import graphics.drawscope.c_2;
import je0.h0_2;
import ve0.l_2;

public final class DrawContentLambda implements l_2 {
    @Override
    public final Object invoke(Object drawScope) {
        c_2 drawScope1 = (c_2) drawScope;
        // P1 is the only call made on the scope.
        drawScope1.P1();
        return h0_2.a;
    }
}
