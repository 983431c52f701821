/*
 * A supplier that returns Unit for kind 0 and null for every other kind.
 */
package scroll.ui;

import androidx.compose.runtime.n5_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NullOrUnitSupplier implements Function0 {
    public final int kind;

    public NullOrUnitSupplier(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            default:
                n5_2 local = w1.i_2.a;
                return null;
        }
    }
}
