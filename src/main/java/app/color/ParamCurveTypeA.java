/*
 * Two-piece curve split at e that reads only the b, c, d, e and gamma fields of the stored
 * parameters.
 */
package app.color;

/**
 * Parametric curve: {@code value >= e ? (b*value + c)^gamma : d*value}.
 */
public final class ParamCurveTypeA implements CurveFunction {
    public final TransferFunction params;

    public ParamCurveTypeA(TransferFunction params) {
        this.params = params;
    }

    @Override
    public final double apply(double value) {
        double b = this.params.b;
        double c = this.params.c;
        double d = this.params.d;
        double e = this.params.e;
        double gamma = this.params.gamma;
        // With b=1, c=0, d=0.5, e=0.1 and gamma=2, a value of 0.05 gives 0.025 and 0.5 gives 0.25;
        // a value equal to e takes the power piece.
        if (value >= e) {
            return Math.pow(b * value + c, gamma);
        }
        return d * value;
    }
}
