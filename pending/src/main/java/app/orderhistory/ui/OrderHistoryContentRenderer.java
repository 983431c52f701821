package app.orderhistory.ui;

import androidx.compose.runtime.Composer;

import com.alvora.tbapp.features.orderhistory.OrderHistoryFragment;

import kotlin.Lazy;

import kotlin.Unit;

import kotlin.reflect.KProperty;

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
        KProperty<Object>[] delegatedProperties = OrderHistoryFragment.delegatedProperties;
        // Bit 0 of flags is the first argument. The second is false only when the low two bits are
        // 2, for example flags 2, and true for 0, 1 or 3.
        if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            // The view model comes from the fragment's Lazy property, so it is created on first
            // access.
            OrderHistoryUiKt.OrderHistoryUi((OrderHistoryViewModel) ((Lazy) this.fragment.viewModel).getValue(), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
