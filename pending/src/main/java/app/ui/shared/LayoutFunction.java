/*
 * Computes a position for content of a given packed size. The width, taken from the high 32 bits,
 * is aligned by alignment.a against 0 with the layout direction, and the result becomes the x of a
 * packed w3.l_2 with y at 0.
 */
package app.ui.shared;

public final class LayoutFunction implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.Alignment.Vertical alignment;

    public LayoutFunction(androidx.compose.ui.Alignment.Vertical alignment) {
        this.alignment = alignment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        w3.p_2 size = (w3.p_2) obj;
        androidx.compose.ui.unit.LayoutDirection layoutDirection = (androidx.compose.ui.unit.LayoutDirection) obj2;

        long packedSize = size.a;
        // For example, packed 0x0000006400000032 gives width 100.
        int width = (int) (packedSize >> 32);
        // x is a long, so x << 32 keeps every bit of the aligned value in the high half, negative
        // values included.
        long x = this.alignment.a(0, width, layoutDirection);
        // x in the high 32 bits, y = 0 in the low 32 bits.
        return new w3.l_2(x << 32 | 0);
    }
}
