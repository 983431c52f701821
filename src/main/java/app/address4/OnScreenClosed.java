package app.address4;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;

import kotlin.jvm.functions.Function0;

// Lambda implementation of Function0

public final class OnScreenClosed implements Function0 {

    public final AddressListListener viewModel;
    public final CoroutineScope scope;

    public OnScreenClosed(CoroutineScope scope, AddressListListener viewModel) {
        this.viewModel = viewModel;
        this.scope = scope;
    }

    @Override
    public final Object invoke() {
        // onBackClick runs before the reset lambda is handed to BuildersKt.launch, so the listener sees the
        // back action first.
        viewModel.onBackClick();
        CoroutineScope reset = this.scope;
        ResetSheetSuspendLambda resumeOperation = new ResetSheetSuspendLambda();
        BuildersKt.launch(reset, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, resumeOperation);
        return kotlin.Unit.INSTANCE;
    }
}
