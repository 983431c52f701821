/*
 * Creates a MeasureHelper for a density and passes it to the composer's u before returning it. It
 * also appends a long to a string.
 */
package unnamed;

import androidx.compose.runtime.x_2;

import common.MeasureHelper;

import unit.Density;

public final class TextBuilders {

    public static MeasureHelper createStateHolder(Density density, x_2 composer) {
        MeasureHelper stateHolder = new MeasureHelper(density);
        composer.u(stateHolder);

        return stateHolder;
    }

    public static String concatLong(long l, String str) {
        // The string comes first, so concatLong(42, "id") gives "id42". A null str throws
        // NullPointerException.
        return new StringBuilder(str).append(l).toString();
    }

}
