package onboarding.location.compose;

import androidx.compose.runtime.a5_2;

import kotlin.jvm.functions.Function0;

public final class NullStateSupplier implements Function0 {

    @Override
    public final Object invoke() {
        return a5_2.g(null);
    }
}
