/*
 * Re-runs CardCarousel.AnimateCardPosition with the same arguments it was built with, drawing into
 * the Composer passed to invoke. Every argument of the first call is kept in a final field, so a
 * later invocation repeats that call exactly. Only the composer and the changed flags can differ.
 */
package app.galnora;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import java.util.List;

public final class ContentWrapperC implements ve0.p_2 {
    public final int index;
    public final int order;
    public final int count;
    public final int selected;
    public final List items;
    public final boolean expanded;
    public final int offset;
    public final boolean enabled;
    public final ve0.a_2 onClick;
    public final ve0.l_2 onSelect;
    public final ve0.p_2 content;
    public final int changed;

    public ContentWrapperC(int index, int order, int count, int selected, List items, boolean expanded, int offset, boolean enabled, ve0.a_2 onClick, ve0.l_2 onSelect, ve0.p_2 content, int changed) {
        this.index = index;
        this.order = order;
        this.count = count;
        this.selected = selected;
        this.items = items;
        this.expanded = expanded;
        this.offset = offset;
        this.enabled = enabled;
        this.onClick = onClick;
        this.onSelect = onSelect;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        ((Integer) changedObject).getClass();
        // The incoming integer is cast only for its type check and then ignored. The stored
        // changed flags, with the lowest bit set, go through updateChangedFlags instead.
        CardCarousel.AnimateCardPosition(this.index, this.order, this.count, this.selected, this.items, this.expanded, this.offset, this.enabled, this.onClick, this.onSelect, this.content, (Composer) composerObject, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return je0.h0_2.a;
    }
}
