package app.address4;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

// Lambda implementation of Function0

public final class OnRefreshAction implements Function0 {

    public final AddressListListener viewModel;

    public OnRefreshAction(AddressListListener viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // Each invocation calls onRefresh on the listener directly, with no condition.
        this.viewModel.onRefresh();
        return Unit.INSTANCE;
    }
}
