/*
 * Seven public final doubles, set once by the constructor and never checked or changed afterwards.
 */
package app.color;

/** Parameters of a parametric transfer curve, read by ParamCurveTypeA/B and ForwardCurveTypeB/C. */
public final class TransferFunction {
    public final double gamma;
    public final double b;
    public final double c;
    public final double d;
    public final double e;
    public final double f;
    public final double g;

    /**
     * All seven arguments are doubles, so passing them in the wrong order still compiles.
     */
    public TransferFunction(double gamma, double b, double c, double d, double e, double f, double g) {
        this.gamma = gamma;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }
}
