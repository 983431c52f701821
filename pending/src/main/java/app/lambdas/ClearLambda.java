package app.lambdas;

/**
 * Holds no state, so one instance can be shared. The argument must be an f3.m0_2.
 */
public final class ClearLambda implements ve0.l_2 {
    @Override
    public final Object invoke(Object obj) {
        f3.i0_2.d((f3.m0_2) obj);
        return je0.h0_2.a;
    }
}
