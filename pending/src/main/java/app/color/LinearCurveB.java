/*
 * Curve that evaluates each value through ColorSpaces.evalC with the stored transfer-function
 * parameters and holds no other state.
 */
package app.color;

public final class LinearCurveB implements CurveFunction {
    public final TransferFunction params;

    public LinearCurveB(TransferFunction params) {
        this.params = params;
    }

    @Override
    public final double apply(double value) {
        return ColorSpaces.evalC(this.params, value);
    }
}
