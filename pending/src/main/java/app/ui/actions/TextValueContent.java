/*
 * Composable callback that calls AddressSearchJob.ItemIcon again with the stored count, value and
 * flags.
 */
package app.ui.actions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextValueContent implements Function2 {

    public final int count;
    public final long value;
    public final int flags;

    public TextValueContent(int count, int flags, long value) {
        this.count = count;
        this.value = value;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o0, Object o1) {
        Composer composer = (Composer) o0;
        ((Integer) o1).intValue();
        // OR-ing 1 sets the lowest bit before updateChangedFlags. For example, stored flags 6
        // become 7, and 7 stays 7.
        int f = this.flags | 1;
        AddressSearchJob.ItemIcon(count, value, composer, RecomposeScopeImplKt.updateChangedFlags(f));
        return Unit.INSTANCE;
    }
}
