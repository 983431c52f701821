/*
 * Computes a vertical position for content of a given packed size. The height, taken from the low
 * 32 bits, is aligned by alignment.a against 0, and the result becomes the y of a packed w3.l_2
 * with x at 0.
 */
package app.ui.shared;

public final class MeasureFunction implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.Alignment.Horizontal alignment;

    public MeasureFunction(androidx.compose.ui.Alignment.Horizontal alignment) {
        this.alignment = alignment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        w3.p_2 size = (w3.p_2) obj;
        androidx.compose.ui.unit.LayoutDirection layoutDirection = (androidx.compose.ui.unit.LayoutDirection) obj2;

        long packedSize = size.a;
        // For example, packed 0x0000006400000032 gives height 50.
        long heightBits = packedSize & 4294967295L;
        int height = (int) heightBits;
        long y = this.alignment.a(0, height);

        // x = 0 in the high 32 bits, y in the low 32 bits.
        long yBits = y & 4294967295L;
        // Masking y to 32 bits drops the sign bits a negative value would spread into the high
        // half, which holds x.
        return new w3.l_2(yBits | (long) 0 << 32);
    }
}
