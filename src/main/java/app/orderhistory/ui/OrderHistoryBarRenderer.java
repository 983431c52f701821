/*
 * Composable content lambda that renders OrderHistoryContent with the captured PaddingValues and
 * the Composer from the first argument. It derives the changed flags from the captured flags
 * field, not from the received Integer.
 */
package app.orderhistory.ui;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.foundation.layout.PaddingValues;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class OrderHistoryBarRenderer implements Function2 {
    public final PaddingValues state;
    public final int flags;

    public OrderHistoryBarRenderer(PaddingValues state, int flags) {
        this.state = state;
        this.flags = flags;
    }

    /**
     * A null or non-Integer second argument throws on unboxing before rendering.
     */
    @Override
    public final Object invoke(Object obj, Object changed) {
        ((Integer) changed).intValue();
        // Sets bit 0 on the captured flags before passing them to RecomposeScopeImplKt.updateChangedFlags; for example, 4 becomes 5
        // and 5 stays 5.
        OrderHistoryContentKt.OrderHistoryContent(this.state, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
