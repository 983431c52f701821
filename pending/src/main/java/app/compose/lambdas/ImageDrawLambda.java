/*
 * Draw callback that calls P1 on the content draw scope, then passes the stored x1_2 image and
 * brush to e_2.j0 with a zero float, null and a fixed trailing argument.
 */
package app.compose.lambdas;

import androidx.compose.ui.graphics.Brush;
import sdk.init.x1_2;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import graphics.drawscope.e_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ImageDrawLambda implements l_2 {
    public final x1_2 image;
    public final Brush brush;

    public ImageDrawLambda(x1_2 image, Brush brush) {
        this.image = image;
        this.brush = brush;
    }

    @Override
    public final Object invoke(Object obj) {
        ContentDrawScope it = (ContentDrawScope) obj;
        it.P1();
        e_2.j0(it, this.image, this.brush, 0.0f, null, 60);
        return Unit.INSTANCE;
    }
}
