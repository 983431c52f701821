package app.callbacks;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * Callback that dismisses the held popup state and returns Unit.INSTANCE.
 */
public final class InvokeReceiverAction implements Function0 {
    public final MarketingPopupState receiver;

    public InvokeReceiverAction(final MarketingPopupState receiver) {
        this.receiver = receiver;
    }

    @Override
    public final Object invoke() {
        this.receiver.dismiss();
        return Unit.INSTANCE;
    }
}
