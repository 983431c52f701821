package app.callbacks;

import je0.h0_2;

import ve0.a_2;

/**
 * Callback that dismisses the held popup state and returns h0_2.a.
 */
public final class InvokeReceiverAction implements a_2 {
    public final MarketingPopupState receiver;

    public InvokeReceiverAction(final MarketingPopupState receiver) {
        this.receiver = receiver;
    }

    @Override
    public final Object invoke() {
        this.receiver.dismiss();
        return h0_2.a;
    }
}
