/*
 * Curve that solves the ParamCurveTypeA formula for its input, using the same parameters.
 */
package app.color;

public final class ForwardCurveTypeB implements CurveFunction {
    public final TransferFunction params;

    public ForwardCurveTypeB(TransferFunction params) {
        this.params = params;
    }

    @Override
    public final double apply(double value) {
        double b = this.params.b;
        double c = this.params.c;
        double d = this.params.d;
        double e = this.params.e;
        double gamma = this.params.gamma;
        // The threshold e*d is the value of d*x at x=e. With d=0.5 and e=0.1, a value of 0.02 is
        // below 0.05 and gives 0.04.
        if (value >= e * d) {
            return (Math.pow(value, 1.0 / gamma) - c) / b;
        }
        return value / d;
    }
}
