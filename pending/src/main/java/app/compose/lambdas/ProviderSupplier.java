package app.compose.lambdas;

import app.compose.lambdas.w0_2;
import app.compose.lambdas.x1_2;
import androidx.compose.runtime.c1_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProviderSupplier implements a_2 {
    public final int mode;

    public ProviderSupplier(int i) {
        this.mode = i;
    }

    @Override
    public final Object invoke() {
        // mode 0 returns w0_2.a, and any other mode returns Unit.INSTANCE. The x1_2.a local is never
        // read.
        switch (this.mode) {
            case 0:
                c1_2 this_shadow_provider = x1_2.a;
                return w0_2.a;
            default:
                return Unit.INSTANCE;
        }
    }
}
