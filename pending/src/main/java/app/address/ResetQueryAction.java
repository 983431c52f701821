package app.address;

import lf0.p1_2;

import je0.h0_2;

import ve0.a_2;

public final class ResetQueryAction implements a_2 {
    @Override
    public final Object invoke() {
        p1_2 flow = AddPrivateAddressUiKt.isLoading;
        Boolean bool = Boolean.FALSE;
        // Throws NullPointerException here, before k is called, if isLoading is null.
        flow.getClass();
        flow.k(null, bool);
        return h0_2.a;
    }
}
