/*
 * Replays a RestaurantListKt.HighlightInfoBanner call with the HighlightInfo and Context captured
 * at construction. It passes the Composer it is invoked with, plus changed-flags made by setting
 * bit 0 of the stored flags and applying updateChangedFlags.
 */
package app.restaurants.list;

import android.content.Context;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import com.alvora.tbapp.features.restaurants.list.network.HighlightInfo;

public final class HighlightInfoComposable implements kotlin.jvm.functions.Function2 {
    public final Context context;
    public final HighlightInfo highlightInfo;
    public final int flags;

    /**
     * The constructor takes highlightInfo before context, which is also the order passed to
     * HighlightInfoBanner.
     */
    public HighlightInfoComposable(HighlightInfo highlightInfo, Context context, int flags) {
        this.highlightInfo = highlightInfo;
        this.context = context;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        ((Integer) i).intValue();
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        RestaurantListKt.HighlightInfoBanner(this.highlightInfo, this.context, (Composer) composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}
