package app.orderhistory.ui;

import androidx.compose.runtime.r_2;

import androidx.compose.runtime.i3_2;

import app.ui.shared.x2_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class OrderHistoryBarRenderer implements Function2 {
    public final x2_2 state;
    public final int flags;

    public OrderHistoryBarRenderer(x2_2 state, int flags) {
        this.state = state;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        ((Integer) changed).intValue();
        // Sets bit 0 on the captured flags before passing them to i3_2.b; for example, 4 becomes 5
        // and 5 stays 5.
        OrderHistoryContentKt.OrderHistoryContent(this.state, (r_2) obj, i3_2.b(this.flags | 1));
        return Unit.INSTANCE;
    }
}
