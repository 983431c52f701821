/*
 * Stores a LazyListState, an enabled flag, a click callback and a flag word. On invoke it passes
 * the first three, the given Composer and an adjusted flag word to RestaurantListKt.MapFabButton,
 * then returns kotlin.Unit.INSTANCE.
 */
package app.restaurants.list;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ToggleSectionComposable implements kotlin.jvm.functions.Function2 {
    public final boolean enabled;
    public final kotlin.jvm.functions.Function0 onClick;
    public final androidx.compose.foundation.lazy.LazyListState scrollState;
    public final int flags;

    public ToggleSectionComposable(androidx.compose.foundation.lazy.LazyListState scrollState, boolean enabled, kotlin.jvm.functions.Function0 onClick, int flags) {
        this.scrollState = scrollState;
        this.enabled = enabled;
        this.onClick = onClick;
        this.flags = flags;
    }

    /**
     * Replays MapFabButton with the stored values. i must be a non-null Integer, and flags always
     * has its lowest bit set.
     */
    @Override
    public final Object invoke(Object composer, Object i) {
        ((Integer) i).getClass();
        // The OR works on a local, so a stored flags of 4 reaches updateChangedFlags as 5 on every
        // invoke.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        RestaurantListKt.MapFabButton(this.scrollState, this.enabled, this.onClick, (Composer) composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}
