/*
 * Parameterless curve that returns ColorSpaces.evalD over the shared ColorSpaces.linear
 * parameters.
 */
package app.color;

public final class LinearCurveFromParams implements CurveFunction {
    @Override
    public final double apply(double value) {
        return ColorSpaces.evalD(ColorSpaces.linear, value);
    }
}
