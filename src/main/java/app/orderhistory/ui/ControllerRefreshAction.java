/*
 * No-argument callback that calls retry on the captured order-history view model on every
 * invocation and returns Unit.
 */
package app.orderhistory.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ControllerRefreshAction implements Function0 {
    public final OrderHistoryViewModel controller;

    public ControllerRefreshAction(OrderHistoryViewModel orderHistoryViewModel) {
        this.controller = orderHistoryViewModel;
    }

    @Override
    public final Object invoke() {
        this.controller.retry();
        return Unit.INSTANCE;
    }
}
