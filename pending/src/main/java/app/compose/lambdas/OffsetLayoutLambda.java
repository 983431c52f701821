/*
 * Placement callback that reads an int from the owner's z.a state, clamps it into 0..offset and
 * places measurer shifted along the axis chosen by owner.B.
 */
package app.compose.lambdas;

import app.compose.lambdas.i3_2;
import kotlin.Unit;
import v2.u1_2;
import kotlin.jvm.functions.Function1;

public final class OffsetLayoutLambda implements l_2 {
    public final i3_2 owner;
    public final int offset;
    public final u1_2 measurer;

    public OffsetLayoutLambda(i3_2 owner, int offset, u1_2 measurer) {
        this.owner = owner;
        this.offset = offset;
        this.measurer = measurer;
    }

    @Override
    public final Object invoke(Object obj) {
        u1_2.a_2 layout = (u1_2.a_2) obj;
        i3_2 owner = this.owner;
        int rawOffset = owner.z.a.getIntValue();
        if (rawOffset < 0) {
            rawOffset = 0;
        }
        int i = this.offset;
        if (rawOffset > i) {
            rawOffset = i;
        }
        // With A set the shift is the clamped value minus offset, otherwise its negation; e.g.
        // offset 40 and a state of 50 clamp to 40, giving 0 or -40.
        int yOffset = owner.A ? rawOffset - i : -rawOffset;
        boolean z = owner.B;
        u1_2 measurer = this.measurer;
        // Only the axis selected by B gets the offset
        int xOffset = z ? 0 : yOffset;
        if (!z) {
            yOffset = 0;
        }
        // a is true only while C places the measurer and is reset right after.
        layout.a = true;
        u1_2.a_2.C(layout, measurer, xOffset, yOffset);
        Unit unit = Unit.INSTANCE;
        layout.a = false;
        return Unit.INSTANCE;
    }
}
