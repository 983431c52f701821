package app.address4;

import if0.h0_2;
import if0.h_2;

import ve0.a_2;

// Lambda implementation of Function0

public final class OnScreenClosed implements a_2 {

    public final AddressListListener viewModel;
    public final h0_2 scope;

    public OnScreenClosed(h0_2 scope, AddressListListener viewModel) {
        this.viewModel = viewModel;
        this.scope = scope;
    }

    @Override
    public final Object invoke() {
        // onBackClick runs before the reset lambda is handed to h_2.c, so the listener sees the
        // back action first.
        viewModel.onBackClick();
        h0_2 reset = this.scope;
        ResetSheetSuspendLambda resumeOperation = new ResetSheetSuspendLambda(2, null);
        h_2.c(reset, null, null, resumeOperation, 3);
        // This is fully qualified because if0.h0_2 is imported under the same simple name.
        return je0.h0_2.a;
    }
}
