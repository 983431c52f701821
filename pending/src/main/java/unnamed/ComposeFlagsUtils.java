/*
 * Passes two ints to P and then a boolean to Y on the given composer, always in that order.
 */
package unnamed;

import androidx.compose.runtime.x_2;

public final class ComposeFlagsUtils {

    public static void applyFlags(x_2 composer, int theFlag, int flags, boolean overwrite) {
        composer.P(theFlag);
        composer.P(flags);
        composer.Y(overwrite);
    }

}
