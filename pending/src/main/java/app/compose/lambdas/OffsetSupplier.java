/*
 * Supplier returning the int value of the owner's z.e state widened to a float, e.g. 24 becomes
 * 24.0f.
 */
package app.compose.lambdas;

import app.compose.lambdas.i3_2;
import kotlin.jvm.functions.Function0;

public final class OffsetSupplier implements a_2 {
    public final i3_2 owner;

    public OffsetSupplier(i3_2 owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        return (float) this.owner.z.e.getIntValue();
    }
}
