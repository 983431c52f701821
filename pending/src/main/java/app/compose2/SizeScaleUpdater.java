/*
 * Multiplies the incoming packed size by the current scale value and writes the product to
 * sizeState only when its width or height differs from the stored one.
 */
package app.compose2;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.lambdas.FieldLabel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SizeScaleUpdater implements Function1 {

    public final FieldLabel.Placement colors;
    public final m5_2 scale;
    public final e2_2 sizeState;

    /**
     * The parameter is typed y.d2_2.d_2 and the field m5_2, so the first must be assignable to the
     * second.
     */
    public SizeScaleUpdater(FieldLabel.Placement colors, y.d2_2.d_2 scale, e2_2 sizeState) {
        this.colors = colors;
        this.scale = scale;
        this.sizeState = sizeState;
    }

    @Override
    public final Object invoke(Object value) {
        d2.i_2 size = (d2.i_2) value;

        Object scaleValue = scale.getValue();

        // the size packs width in the high and height in the low 32 bits
        float factor = ((Number) scaleValue).floatValue();
        // Example: a size of 100 by 40 with scale 1.5 gives 150 by 60.
        float width = Float.intBitsToFloat((int) (size.a >> 32)) * factor;
        float height = Float.intBitsToFloat((int) (size.a & 0xffffffffL)) * factor;
        e2_2 sizeState = this.sizeState;
        // The halves are compared with !=, so a NaN width or height never counts as equal and is
        // written again on every call.
        if (Float.intBitsToFloat((int) (((d2.i_2) sizeState.getValue()).a >> 32)) != width
                || Float.intBitsToFloat((int) (((d2.i_2) sizeState.getValue()).a & 0xffffffffL)) != height) {
            // Masking the height keeps its sign bits from spilling into the width half when the
            // two are combined.
            sizeState.setValue(new d2.i_2((long) Float.floatToRawIntBits(width) << 32 | ((long) Float.floatToRawIntBits(height) & 0xFFFFFFFFL)));
        }

        return Unit.INSTANCE;
    }
}
