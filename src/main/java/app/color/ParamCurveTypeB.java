/*
 * Two-piece curve split at e that reads all seven parameter fields: b, c, d, e, f, g and gamma.
 */
package app.color;

/**
 * Parametric curve with offsets:
 * {@code value >= e ? (b*value + c)^gamma + f : d*value + g}.
 */
public final class ParamCurveTypeB implements CurveFunction {
    public final TransferFunction params;

    public ParamCurveTypeB(TransferFunction params) {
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
        // With b=1, c=0, d=0.5, e=0.1, f=0.2, g=0.3 and gamma=2, a value of 0.05 gives 0.325 and
        // 0.5 gives 0.45; a value equal to e takes the power piece.
        if (value >= e) {
            return Math.pow(b * value + c, gamma) + f;
        }
        return d * value + g;
    }
}
