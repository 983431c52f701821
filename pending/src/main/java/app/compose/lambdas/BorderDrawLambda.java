/*
 * Draw callback for a content draw scope: it calls P1 on the scope, then hands the stored brush to
 * e_2.W in one of three ways. With clip set, W gets the brush and the packed offset alone.
 * Otherwise the x half of offset is compared with cornerRadius: a smaller x makes the same W call
 * after drawContext.a.b is given inset on both leading sides and the scope's c() halves minus
 * inset, while an equal or larger x passes width, height, v_2.c(cornerRadius, offset) and style.
 */
package app.compose.lambdas;

import app.compose.lambdas.b0_2;
import app.compose.lambdas.v_2;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import graphics.drawscope.e_2;
import graphics.drawscope.i_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BorderDrawLambda implements l_2 {
    public final boolean clip;
    public final Brush brush;
    public final long offset;
    public final float cornerRadius;
    public final float inset;
    public final long width;
    public final long height;
    public final i_2 style;

    public BorderDrawLambda(boolean clip, Brush brush, long offset, float cornerRadius,
                            float inset, long width, long height, i_2 style) {
        this.clip = clip;
        this.brush = brush;
        this.offset = offset;
        this.cornerRadius = cornerRadius;
        this.inset = inset;
        this.width = width;
        this.height = height;
        this.style = style;
    }

    @Override
    public final Object invoke(Object obj) {
        ContentDrawScope it = (ContentDrawScope) obj;
        boolean clip = this.clip;
        Brush brush = this.brush;
        long offset = this.offset;
        it.P1();
        if (clip) {
            e_2.W(it, brush, 0L, 0L, offset, null, 246);
        } else {
            // High 32 bits of the packed value hold the x component
            float intToFloat = Float.intBitsToFloat((int) (offset >> 32));
            float cornerRadius = this.cornerRadius;
            // The test is strict, so an x exactly equal to cornerRadius takes the width, height
            // and style branch.
            if (intToFloat < cornerRadius) {
                float intToFloat2 = Float.intBitsToFloat((int) (it.c() >> 32)) - this.inset;
                // Both halves of the packed c() are cut by inset; e.g. halves of 100 and 40 with
                // inset 2 give 98 and 38.
                float intToFloat3 = Float.intBitsToFloat((int) (it.c() & 0xFFFFFFFFL)) - this.inset;
                g2.a_2$b drawContext = it.m1();
                long mangledSize = drawContext.d();
                drawContext.a().j();
                try {
                    float cornerRadius2 = this.inset;
                    drawContext.a.b(cornerRadius2, cornerRadius2, intToFloat2, intToFloat3, 0);
                    e_2.W(it, brush, 0L, 0L, offset, null, 246);
                } finally {
                    // The size saved before j() goes back through b0_2.c in finally, so this step
                    // runs even if W throws.
                    b0_2.c(drawContext, mangledSize);
                }
            } else {
                e_2.W(it, brush, this.width, this.height,
                        v_2.c(cornerRadius, offset), this.style, 208);
            }
        }
        return Unit.INSTANCE;
    }
}
