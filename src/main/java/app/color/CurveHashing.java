package app.color;

/**
 * Hash helper for double values.
 */
public final class CurveHashing {

    /**
     * Adds a double's hash code to an existing hash and multiplies the sum.
     */
    public static int combine(double value, int hash, int multiplier) {
        // Overflow wraps silently. Example: combine(0.0, 1, 31) = (0 + 1) * 31 = 31.
        return (Double.hashCode(value) + hash) * multiplier;
    }
}
