package app.ui.shared;

public final class MeasurerAdapter implements ve0.p_2 {
    public final x1.f_2.a_2 alignment;

    public MeasurerAdapter(x1.f_2.a_2 alignment) {
        this.alignment = alignment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        x1.f_2.a_2 alignment = this.alignment;

        int intValue = ((Integer) obj).intValue();
        w3.r_2 layoutDirection = (w3.r_2) obj2;

        // Integer result of alignment.a, given 0 first, then the int argument and the direction.
        return Integer.valueOf(alignment.a(0, intValue, layoutDirection));
    }
}
