package app.color;

/**
 * sRGB encoding curve applied to the magnitude of the value; the sign is kept.
 */
public final class SrgbEncodeCurve implements CurveFunction {
    @Override
    public double apply(double x) {
        double ax = Math.abs(x);
        double divisor;
        // Below the threshold the curve is linear; dividing by 1/12.92 scales by 12.92. Example:
        // -1.0 encodes to -1.0.
        if (ax >= 0.0031308049535603718d) {
            ax = Math.pow(ax, 0.4166666666666667d) - 0.05213270142180095d;
            divisor = 0.9478672985781991d;
        } else {
            divisor = 0.07739938080495357d;
        }
        return Math.copySign(ax / divisor, x);
    }
}
