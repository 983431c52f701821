/*
 * A supplier that always returns true. Reading b0_2.a only ensures that class is initialized
 * first.
 */
package scroll.ui;

import scroll.ui.b0_2;

import kotlin.jvm.functions.Function0;

public final class TrueSupplier implements Function0 {
    @Override
    public final Object invoke() {
        float f = b0_2.a;
        return Boolean.TRUE;
    }
}
