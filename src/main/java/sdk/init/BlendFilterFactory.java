/*
 * Builds a new BlendModeColorFilter from a colour int and a BlendMode on each call.
 */
package sdk.init;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;

public final class BlendFilterFactory {
    public static BlendModeColorFilter createBlendFilter(int color, BlendMode mode) {
        return new BlendModeColorFilter(color, mode);
    }
}
