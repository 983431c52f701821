package app.compose.lambdas;

import app.compose.lambdas.h2_2;
import d2.d_2;
import kotlin.Unit;
import v2.z_2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ValueSupplier implements a_2 {
    public final int index;
    public final Object owner;

    public ValueSupplier(Object obj, int i) {
        this.index = i;
        this.owner = obj;
    }

    /**
     * index 0 supplies a packed d_2 value. Any other index calls the owner with FALSE and returns
     * Unit.INSTANCE.
     */
    @Override
    public final Object invoke() {
        long longValue;
        switch (this.index) {
            case 0:
                z_2 mangledLoadState = (z_2) ((h2_2) this.owner).L.getValue();
                if (mangledLoadState != null) {
                    longValue = mangledLoadState.f0(0L);
                } else {
                    // Fallback packed value when no coordinates are available
                    longValue = (0x7FC00000L << 32) | 0x7FC00000L;
                }
                return new d_2(longValue);
            default:
                ((l_2) this.owner).invoke(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
