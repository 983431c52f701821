package app.address;

import lf0.p1_2;

import je0.h0_2;

import ve0.a_2;

public final class ResetSearchAndHideAction implements a_2 {
    public final AddressSearchCallbacks callbacks;

    public ResetSearchAndHideAction(AddressSearchCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public final Object invoke() {
        // onRetry runs first. If it throws, isLoading is left unchanged.
        this.callbacks.onRetry();

        p1_2 flow = AddPrivateAddressUiKt.isLoading;
        Boolean bool = Boolean.FALSE;
        flow.getClass();
        flow.k(null, bool);
        return h0_2.a;
    }
}
