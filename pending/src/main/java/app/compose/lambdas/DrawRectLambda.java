/*
 * Draw callback that calls P1 on the content draw scope and then passes the stored brush, offset,
 * size and style to e_2.Z with a zero float and fixed trailing arguments.
 */
package app.compose.lambdas;

import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import graphics.drawscope.e_2;
import graphics.drawscope.f_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DrawRectLambda implements l_2 {
    public final Brush brush;
    public final long offset;
    public final long size;
    public final f_2 style;

    public DrawRectLambda(Brush brush, long offset, long size, f_2 style) {
        this.brush = brush;
        this.offset = offset;
        this.size = size;
        this.style = style;
    }

    @Override
    public final Object invoke(Object obj) {
        ContentDrawScope it = (ContentDrawScope) obj;
        // P1 runs before Z on every call.
        it.P1();
        e_2.Z(it, this.brush, this.offset, this.size, 0.0f, this.style, 0, 104);
        return Unit.INSTANCE;
    }
}
