package app.color;

/**
 * Power curve: {@code (x) -> Math.pow(x < 0 ? 0 : x, exponent)}.
 */
public final class PowerCurve implements CurveFunction {
    public final double exponent;

    public PowerCurve(double exponent) {
        this.exponent = exponent;
    }

    @Override
    public final double apply(double x) {
        // Example: with exponent 2, x=3 gives 9; with exponent 2.2, x=-0.5 gives 0.
        return Math.pow(x < 0.0d ? 0.0d : x, exponent);
    }
}
