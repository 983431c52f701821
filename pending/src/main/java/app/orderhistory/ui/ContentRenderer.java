package app.orderhistory.ui;

import androidx.compose.runtime.r_2;

import androidx.compose.runtime.i3_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

/**
 * Renders OrderHistoryUi for the captured view model with the composer from the first argument and
 * a constant i3_2.b(1).
 */
public final class ContentRenderer implements Function2 {
    public final OrderHistoryViewModel presenter;

    public ContentRenderer(OrderHistoryViewModel orderHistoryViewModel, int changed) {
        this.presenter = orderHistoryViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        ((Integer) changed).intValue();
        OrderHistoryUiKt.OrderHistoryUi(this.presenter, (r_2) obj, i3_2.b(1));
        return Unit.INSTANCE;
    }
}
