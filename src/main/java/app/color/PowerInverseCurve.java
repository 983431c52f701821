package app.color;

/**
 * Power curve with the reciprocal exponent: {@code (x) -> Math.pow(x < 0 ? 0 : x,
 * 1/exponent)}.
 */
public final class PowerInverseCurve implements CurveFunction {
    public final double exponent;

    public PowerInverseCurve(double exponent) {
        this.exponent = exponent;
    }

    @Override
    public final double apply(double x) {
        // Negatives become 0 first. Example: with exponent 2, x=9 gives 3 and x=-4 gives 0.
        return Math.pow(x < 0.0d ? 0.0d : x, 1.0d / exponent);
    }
}
