/*
 * Re-runs CardCarousel.Carousel with the modifier, cards, callbacks and flags captured at
 * construction, drawing into the Composer passed to invoke.
 */
package app.galnora;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import java.util.ArrayList;

public final class ContentWrapperD implements ve0.p_2 {
    public final x1.j_2 modifier;
    public final boolean enabled;
    public final ArrayList cards;
    public final ve0.l_2 onSelect;
    public final ve0.a_2 primaryAction;
    public final ve0.a_2 secondaryAction;
    public final int changed;
    public final int defaults;

    public ContentWrapperD(x1.j_2 modifier, boolean enabled, ArrayList cards, ve0.l_2 onSelect, ve0.a_2 primaryAction, ve0.a_2 secondaryAction, int changed, int defaults) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.cards = cards;
        this.onSelect = onSelect;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        ((Integer) changedObject).getClass();
        // The lowest bit is set on the stored changed flags before updateChangedFlags, while
        // defaults passes through untouched. The integer argument of invoke is not used.
        CardCarousel.Carousel(this.modifier, this.enabled, this.cards, this.onSelect, this.primaryAction, this.secondaryAction, (Composer) composerObject, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return je0.h0_2.a;
    }
}
