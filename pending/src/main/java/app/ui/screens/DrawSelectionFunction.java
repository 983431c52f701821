/*
 * Draw lambda for a handle image. It first calls P1 on the draw scope, then calls isVisible on
 * every draw and stops early when that returns false. A visibility change therefore needs no
 * rebuild of the image or the color filter captured here. Both branches draw the same handleImage
 * with the same colorFilter and the same arguments to g2.e_2.E1.
 */
package app.ui.screens;

public final class DrawSelectionFunction implements kotlin.jvm.functions.Function1 {
    public final kotlin.jvm.functions.Function0 isVisible;
    public final boolean mirrored;
    public final e2.o1_2 handleImage;
    public final e2.k0_2 colorFilter;

    public DrawSelectionFunction(kotlin.jvm.functions.Function0 isVisible, boolean mirrored, e2.o1_2 handleImage, e2.k0_2 colorFilter) {
        this.isVisible = isVisible;
        this.mirrored = mirrored;
        this.handleImage = handleImage;
        this.colorFilter = colorFilter;
    }

    @Override
    public final Object invoke(Object scopeObject) {
        g2.c_2 drawScope = (g2.c_2) scopeObject;
        drawScope.P1();
        if (!((Boolean) this.isVisible.invoke()).booleanValue()) {
            return kotlin.Unit.INSTANCE;
        }
        boolean mirrored = this.mirrored;
        e2.o1_2 handleImage = this.handleImage;
        e2.k0_2 colorFilter = this.colorFilter;
        // When mirrored, the draw call is enclosed between drawContext.a().j() and
        // a0.b0_2.c(drawContext, previousSize), with -1.0f, 1.0f and the point from x1() passed to
        // drawContext.a.e first.
        if (mirrored) {
            long center = drawScope.x1();
            g2.a_2.b drawContext = drawScope.m1();
            long previousSize = drawContext.d();
            drawContext.a().j();
            try {
                drawContext.a.e(-1.0f, 1.0f, center);
                g2.e_2.E1(drawScope, handleImage, 0L, colorFilter, 46);
            } finally {
                a0.b0_2.c(drawContext, previousSize);
            }
        } else {
            g2.e_2.E1(drawScope, handleImage, 0L, colorFilter, 46);
        }
        return kotlin.Unit.INSTANCE;
    }
}
