/*
 * Composable callback that calls AddressSearchJob.ItemIcon again, passing the stored count, value
 * and flags through unchanged.
 */
package app.ui.actions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ValueContent implements Function2 {

    public final int count;
    public final long value;
    public final int flags;

    public ValueContent(int count, int flags, long value) {
        this.count = count;
        this.value = value;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o0, Object o1) {
        Composer composer = (Composer) o0;
        ((Integer) o1).intValue();
        // The lowest bit is forced on before updateChangedFlags. Example: stored flags 4 become 5,
        // and 5 stays 5.
        int f = this.flags | 1;
        AddressSearchJob.ItemIcon(count, value, composer, RecomposeScopeImplKt.updateChangedFlags(f));
        return Unit.INSTANCE;
    }
}
