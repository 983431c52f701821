package app.lambdas;

public final class OffsetLambda implements ve0.l_2 {
    public final int value;

    public OffsetLambda(int value) {
        this.value = value;
    }

    @Override
    public final Object invoke(Object obj) {
        // Adds 12 as a float: value 4 passes 16.0f.
        f3.i0_2.n((f3.m0_2) obj, this.value + 12.0f);
        return je0.h0_2.a;
    }
}
