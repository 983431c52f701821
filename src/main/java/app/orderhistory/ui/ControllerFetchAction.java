/*
 * No-argument callback that calls dismissDialog on the captured order-history view model each time
 * it runs and returns Unit.
 */
package app.orderhistory.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ControllerFetchAction implements Function0 {
    public final OrderHistoryViewModel controller;

    public ControllerFetchAction(OrderHistoryViewModel orderHistoryViewModel) {
        this.controller = orderHistoryViewModel;
    }

    @Override
    public final Object invoke() {
        this.controller.dismissDialog();
        return Unit.INSTANCE;
    }
}
