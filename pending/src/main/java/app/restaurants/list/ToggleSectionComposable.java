package app.restaurants.list;

import androidx.compose.runtime.r_2;

import androidx.compose.runtime.i3_2;

public final class ToggleSectionComposable implements ve0.p_2 {
    public final boolean enabled;
    public final ve0.a_2 onClick;
    public final i0.s0_2 scrollState;
    public final int flags;

    public ToggleSectionComposable(i0.s0_2 scrollState, boolean enabled, ve0.a_2 onClick, int flags) {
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
        int changed = i3_2.b(this.flags | 1);
        RestaurantListKt.MapFabButton(this.scrollState, this.enabled, this.onClick, (r_2) composer, changed);
        return je0.h0_2.a;
    }
}
