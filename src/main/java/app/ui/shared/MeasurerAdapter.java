/*
 * Aligns a zero-size item in a space as wide as the incoming int and returns the offset boxed as
 * an Integer. For example, Alignment.CenterHorizontally and width 100 give 50.
 */
package app.ui.shared;

public final class MeasurerAdapter implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.Alignment.Horizontal alignment;

    public MeasurerAdapter(androidx.compose.ui.Alignment.Horizontal alignment) {
        this.alignment = alignment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.ui.Alignment.Horizontal alignment = this.alignment;

        int intValue = ((Integer) obj).intValue();
        androidx.compose.ui.unit.LayoutDirection layoutDirection = (androidx.compose.ui.unit.LayoutDirection) obj2;

        return Integer.valueOf(alignment.align(0, intValue, layoutDirection));
    }
}
