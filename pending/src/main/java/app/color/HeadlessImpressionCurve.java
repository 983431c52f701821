package app.color;

import android.util.Log;

import handlers.ResultHandler;

/**
 * Curve evaluated on the shared linear parameters; as a result handler it
 * logs impression store write failures.
 */
public final class HeadlessImpressionCurve implements CurveFunction, ResultHandler {
    @Override
    public double apply(double value) {
        // Uses evalC on the shared ColorSpaces.linear parameters, unlike LinearCurveFromParams,
        // which uses evalD.
        return ColorSpaces.evalC(ColorSpaces.linear, value);
    }

    @Override
    public void accept(Object error) {
        android.util.Log.e("FIAM.Headless", "Impression store write failure");
    }
}
