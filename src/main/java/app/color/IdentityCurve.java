package app.color;

/** Identity curve: returns the value unchanged. */
public final class IdentityCurve implements CurveFunction {
    /**
     * NaN and infinities also come back unchanged, with no clamping.
     */
    @Override
    public final double apply(double x) {
        return x;
    }
}
