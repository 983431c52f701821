package app.lambdas;

public final class SemanticsLambda implements ve0.l_2 {
    public final String label;

    public SemanticsLambda(String label) {
        this.label = label;
    }

    @Override
    public final Object invoke(Object obj) {
        f3.m0_2 receiver = (f3.m0_2) obj;
        // m runs first, so the label set by e is applied after it.
        f3.i0_2.m(receiver);
        f3.i0_2.e(this.label, receiver);
        return je0.h0_2.a;
    }
}
