package app.ui.shared;

public final class MeasurerAdapter implements kotlin.jvm.functions.Function2 {
    public final x1.f_2.a_2 alignment;

    public MeasurerAdapter(x1.f_2.a_2 alignment) {
        this.alignment = alignment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        x1.f_2.a_2 alignment = this.alignment;

        int intValue = ((Integer) obj).intValue();
        androidx.compose.ui.unit.LayoutDirection layoutDirection = (androidx.compose.ui.unit.LayoutDirection) obj2;

        // Integer result of alignment.a, given 0 first, then the int argument and the direction.
        return Integer.valueOf(alignment.a(0, intValue, layoutDirection));
    }
}
