package app.color;

import ranges.RangeUtils;

/**
 * Limits the value to the spec's min and max, then applies its output curve.
 */
public final class InverseParamCurve implements CurveFunction {
    public final ColorSpaceSpec params;

    public InverseParamCurve(ColorSpaceSpec params) {
        this.params = params;
    }

    @Override
    public final double apply(double x) {
        // The clamp runs before the output curve, the reverse of ConfigCurve's order, so the curve
        // only sees values within min and max.
        return params.outputCurve.apply(RangeUtils.clamp(x, params.min, params.max));
    }
}
