/*
 * Function1 that runs on a g2.c_2 scope and reads the packed pair held in sizeState. The high 32
 * bits of that long are a float width and the low 32 bits are a float height. When the width is
 * positive, it lines up that span with the alignment and padding and widens it by the stroke
 * width. It then calls scope.P1() between the ctx.d() capture and its hand-back in finally. With a
 * zero or negative width it calls scope.P1() with none of that setup.
 */
package app.lambdas;

import app.lambdas.xd_2;
import g2.a_2$b;

public final class BorderLineDrawer implements kotlin.jvm.functions.Function1 {
    public final h1.u2_2 sizeState;
    public final androidx.compose.foundation.layout.PaddingValues paddingValues;
    public final androidx.compose.ui.Alignment.Vertical alignment;

    public BorderLineDrawer(h1.u2_2 state, androidx.compose.foundation.layout.PaddingValues paddingValues, androidx.compose.ui.Alignment.Vertical alignment) {
        this.sizeState = state;
        this.paddingValues = paddingValues;
        this.alignment = alignment;
    }

    @Override
    public final Object invoke(Object param) {
        g2.c_2 scope = (g2.c_2) param;
        long canvasSizePacked = ((d2.i_2) this.sizeState.get()).a;
        float canvasWidth = Float.intBitsToFloat((int) (canvasSizePacked >> 32));
        if (canvasWidth > 0.0f) {
            float strokeWidthPx = scope.j1(xd_2.a);
            // Start and end padding are resolved for the current layout direction, so the two
            // sides swap in right-to-left layouts.
            float startPadding = scope.j1(paddingValues.b(scope.getLayoutDirection()));
            float endPadding = scope.j1(paddingValues.c(scope.getLayoutDirection()));
            int totalWidthInt = xe0.a_2.b(canvasWidth);
            // The width left after padding is taken from the high-half float of scope.c(). It is
            // rounded to an int, as is the span width, because the alignment call works on ints.
            int availableSpaceInt = xe0.a_2.b((Float.intBitsToFloat((int) (scope.c() >> 32))) - startPadding - endPadding);
            float alignedX = alignment.a(totalWidthInt, availableSpaceInt, scope.getLayoutDirection()) + startPadding;
            float v = 2;
            // For example, with width 100, alignedX 20 and stroke 2, centerX is 70, left is 18 and
            // right is 122. Right is then clamped to scopeW.
            float centerX = (canvasWidth / v) + alignedX;
            float left = (centerX - (canvasWidth / v)) - strokeWidthPx;
            // Clamping keeps the widened bounds inside 0 and scopeW, so the stroke padding never
            // pushes them outside the scope.
            if (left < 0.0f) left = 0.0f;
            float right = (centerX + (canvasWidth / v)) + strokeWidthPx;
            float scopeW = (Float.intBitsToFloat((int) (scope.c() >> 32)));
            if (right > scopeW) right = scopeW;
            float notchH = (Float.intBitsToFloat((int) (canvasSizePacked & 0x00000000ffffffffL)));
            // The band is centred on y 0. A height of 40 gives top -20 and bottom 20.
            float top = -notchH / v;
            float bottom = notchH / v;
            a_2$b ctx = scope.m1();
            long cs = ctx.d();
            ctx.a().j();
            // The try/finally makes sure the value captured from ctx.d() is handed back even if
            // the calls inside throw.
            try {
                ctx.a.b(left, top, right, bottom, 0);
                scope.P1();
            } finally {
                a0.b0_2.c(ctx, cs);
            }
        } else {
            scope.P1();
        }
        return kotlin.Unit.INSTANCE;
    }
}
