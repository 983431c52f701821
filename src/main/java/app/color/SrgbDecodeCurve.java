package app.color;

/**
 * sRGB decoding curve applied to the magnitude of the value; the sign is kept.
 */
public final class SrgbDecodeCurve implements CurveFunction {
    @Override
    public final double apply(double x) {
        double ax = Math.abs(x);
        // Example: 1.0 gives (0.9479 + 0.0521)^2.4 = 1.0, and -1.0 gives -1.0.
        double mag = (ax >= 0.04045d) ? Math.pow(0.9478672985781991d * ax + 0.05213270142180095d, 2.4d) : (ax * 0.07739938080495357d);
        return Math.copySign(mag, x);
    }
}
