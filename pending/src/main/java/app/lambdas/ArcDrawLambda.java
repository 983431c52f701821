/*
 * Draws arcs onto a DrawScope with the captured color and style through ArcDrawHelper.drawArcs. It
 * first derives a size and an inset from the scope. When the layout direction equals w3.r_2.Rtl,
 * it mirrors the drawing horizontally around x1() for that one call.
 */
package app.lambdas;

import g2.a_2$b;

public final class ArcDrawLambda implements kotlin.jvm.functions.Function1 {
    public final long color;
    public final int style;

    public ArcDrawLambda(long color, int style) {
        this.color = color;
        this.style = style;
    }

    @Override
    public final Object invoke(Object obj) {
        androidx.compose.ui.graphics.drawscope.DrawScope drawScope = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
        // size is the smaller of j1 applied to ArcDrawHelper.MinSize and the float stored in the
        // low 32 bits of c().
        float size = Math.min(drawScope.j1(ArcDrawHelper.MinSize), Float.intBitsToFloat((int) (drawScope.c() & 4294967295L)));
        float dimension = drawScope.j1(ProgressDrawHelper.ArcInset);
        float difference = (Float.intBitsToFloat((int) (drawScope.c() & 4294967295L)) - size) / 2;
        // The inset is capped at half the leftover space. For example, a low-32 value of 100, size
        // 60 and inset 30 give difference 20, so dimension becomes 20. The negated test also takes
        // difference when either value is NaN.
        if (!(difference > dimension)) {
            dimension = difference;
        }
        androidx.compose.ui.unit.LayoutDirection layoutDirection = drawScope.getLayoutDirection();
        androidx.compose.ui.unit.LayoutDirection layoutDirection2 = w3.r_2.Rtl;
        long j = this.color;
        int i = this.style;
        if (layoutDirection == layoutDirection2) {
            long center = drawScope.x1();
            a_2$b drawContext = drawScope.m1();
            long savedSize = drawContext.d();
            // The finally block passes drawContext and the value read before the try to a0.b0_2.c,
            // even when drawArcs throws.
            drawContext.a().j();
            try {
                // mirror horizontally for right-to-left layouts
                drawContext.a.e(-1.0f, 1.0f, center);
                ArcDrawHelper.drawArcs(drawScope, i, j, size, dimension);
            } finally {
                a0.b0_2.c(drawContext, savedSize);
            }
        } else {
            ArcDrawHelper.drawArcs(drawScope, i, j, size, dimension);
        }
        return kotlin.Unit.INSTANCE;
    }
}
