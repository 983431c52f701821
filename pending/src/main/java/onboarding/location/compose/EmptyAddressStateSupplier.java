package onboarding.location.compose;

import androidx.compose.runtime.a5_2;

import n3.i0_2;

import kotlin.jvm.functions.Function0;

public final class EmptyAddressStateSupplier implements Function0 {

    @Override
    public final Object invoke() {
        return a5_2.g(new i0_2("", 0L, 6));
    }
}
