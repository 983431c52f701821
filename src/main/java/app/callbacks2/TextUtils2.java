/*
 * Small static helpers for reading a configuration field and building strings.
 */
package app.callbacks2;

import android.content.res.Configuration;

public final class TextUtils2 {
    public static int getFontWeightAdjustment(Configuration configuration) {
        return configuration.fontWeightAdjustment;
    }

    /**
     * Appends value and then end to the caller's builder, changing it, and returns its whole
     * contents. For example, a builder holding "id=" with 42 and ';' returns "id=42;".
     */
    public static String appendToString(StringBuilder builder, long value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    /**
     * Appends in the order prefix, totalSteps, sep, currentStep, suffix, so ("Step ", 5, "/", "",
     * 2) gives "Step 5/2".
     */
    public static StringBuilder concatLabel(String prefix, int totalSteps, String sep, String suffix, int currentStep) {
        return new StringBuilder(prefix).append(totalSteps).append(sep).append(currentStep).append(suffix);
    }

}
