/*
 * Draw callback that paints two segments at the draw scope's vertical position: first one of width
 * 1.0F in colorA, then one of strokeWidth in colorB.
 */
package app.draggable;

import kotlin.Unit;
import drawing.DrawScope;

public final class FloatDrawScopeLambda implements kotlin.jvm.functions.Function1 {
    public final long colorA;

    public final float strokeWidth;

    public final long colorB;

    public FloatDrawScopeLambda(float strokeWidth, long colorA, long colorB) {
        this.colorA = colorA;
        this.strokeWidth = strokeWidth;
        this.colorB = colorB;
    }

    @Override
    public final Object invoke(Object scope) {
        DrawScope drawScope = (DrawScope)scope;
        // The low 32 bits of the packed value hold the vertical component
        float y = Float.intBitsToFloat((int)(drawScope.c() & 4294967295L));
        StyledCallContent.drawSegment(drawScope, 1.0F, this.colorA, y);
        // This segment is drawn after the thin colorA one at the same y, so where the two overlap,
        // colorB ends up on top.
        StyledCallContent.drawSegment(drawScope, this.strokeWidth, this.colorB, y);
        return Unit.INSTANCE;
    }
}
