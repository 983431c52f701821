/*
 * Curve that returns ColorSpaces.evalB of the stored transfer-function parameters and the input
 * value, and stores nothing beyond those parameters.
 */
package app.color;

public final class LinearCurveC implements CurveFunction {
    public final TransferFunction params;

    public LinearCurveC(TransferFunction params) {
        this.params = params;
    }

    @Override
    public final double apply(double value) {
        float[] _table = ColorSpaces.lut;
        return ColorSpaces.evalB(this.params, value);
    }
}
