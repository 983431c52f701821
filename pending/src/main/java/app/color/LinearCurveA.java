/*
 * Curve that evaluates each value through ColorSpaces.evalA with the stored transfer-function
 * parameters and holds no other state.
 */
package app.color;

public final class LinearCurveA implements CurveFunction {
    public final TransferFunction params;

    public LinearCurveA(TransferFunction params) {
        this.params = params;
    }

    @Override
    public final double apply(double value) {
        return ColorSpaces.evalA(this.params, value);
    }
}
