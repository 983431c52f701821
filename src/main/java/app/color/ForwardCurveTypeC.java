/*
 * Curve that solves the ParamCurveTypeB formula for its input: ((value - f)^(1/gamma) - c)/b on
 * the upper piece and (value - g)/d on the lower piece.
 */
package app.color;

public final class ForwardCurveTypeC implements CurveFunction {
    public final TransferFunction params;

    public ForwardCurveTypeC(TransferFunction params) {
        this.params = params;
    }

    @Override
    public final double apply(double value) {
        double b = this.params.b;
        double c = this.params.c;
        double d = this.params.d;
        double e = this.params.e;
        double f = this.params.f;
        double g = this.params.g;
        double gamma = this.params.gamma;
        // The threshold is e*d. With d=0.5, e=0.2 and g=0.1, a value of 0.05 is below 0.1 and
        // gives (0.05 - 0.1)/0.5 = -0.1.
        if (value >= e * d) {
            return (Math.pow(value - f, 1.0 / gamma) - c) / b;
        }
        return (value - g) / d;
    }
}
