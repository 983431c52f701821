package app.orderhistory.ui;

import androidx.compose.runtime.Composer;

import com.alvora.tbapp.features.orderhistory.OrderHistoryFragment;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class OrderHistoryContentRenderer implements Function2 {
    public final OrderHistoryFragment fragment;

    public OrderHistoryContentRenderer(OrderHistoryFragment orderHistoryFragment) {
        this.fragment = orderHistoryFragment;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        Composer composer = (Composer) obj;
        int flags = (Integer) changed;
        // Bit 0 of flags is the second argument. The first is false only when the low two bits are
        // 2, for example flags 2, and true for 0, 1 or 3.
        if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            // The view model comes from the fragment's Lazy property, so it is created on first
            // access.
            OrderHistoryUiKt.OrderHistoryUi(this.fragment.getViewModel(), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
