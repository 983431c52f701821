package app.address;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ResetQueryAction implements Function0 {
    @Override
    public final Object invoke() {
        MutableStateFlow flow = AddPrivateAddressUiKt.isLoading();
        Boolean bool = Boolean.FALSE;
        // Throws NullPointerException here, before setValue is called, if isLoading is null.
        flow.getClass();
        flow.setValue(bool);
        return Unit.INSTANCE;
    }
}
