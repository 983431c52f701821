/*
 * Retry action that calls onRetry on the callbacks and then sets the shared isLoading flow to
 * false.
 */
package app.address;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ResetSearchAndHideAction implements Function0 {
    public final AddressSearchCallbacks callbacks;

    public ResetSearchAndHideAction(AddressSearchCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public final Object invoke() {
        this.callbacks.onRetry();

        MutableStateFlow flow = AddPrivateAddressUiKt.isLoading();
        Boolean bool = Boolean.FALSE;
        // If isLoading returned null, getClass throws NullPointerException at this point, after
        // onRetry has already run.
        flow.getClass();
        flow.setValue(bool);
        return Unit.INSTANCE;
    }
}
