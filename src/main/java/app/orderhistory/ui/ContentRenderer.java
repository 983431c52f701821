package app.orderhistory.ui;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

/**
 * Renders OrderHistoryUi for the captured view model with the composer from the first argument and
 * a constant updateChangedFlags(1).
 */
public final class ContentRenderer implements Function2 {
    public final OrderHistoryViewModel presenter;

    public ContentRenderer(OrderHistoryViewModel orderHistoryViewModel, int changed) {
        this.presenter = orderHistoryViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        ((Integer) changed).intValue();
        OrderHistoryUiKt.OrderHistoryUi(this.presenter, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
