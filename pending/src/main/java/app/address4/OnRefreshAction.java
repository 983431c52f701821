package app.address4;

import je0.h0_2;

import ve0.a_2;

// Lambda implementation of Function0

public final class OnRefreshAction implements a_2 {

    public final AddressListListener viewModel;

    public OnRefreshAction(AddressListListener viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // Each invocation calls onConfirm on the listener directly, with no condition.
        this.viewModel.onConfirm();
        return h0_2.a;
    }
}
