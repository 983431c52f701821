/*
 * Curve that passes each value, with the stored transfer-function parameters, to ColorSpaces.evalD
 * and returns the result.
 */
package app.color;

public final class ForwardCurveTypeA implements CurveFunction {
    public final TransferFunction params;

    public ForwardCurveTypeA(TransferFunction params) {
        this.params = params;
    }

    @Override
    public final double apply(double value) {
        return ColorSpaces.evalD(this.params, value);
    }
}
