/*
 * Restart lambda that calls AddressErrorDialogs.showAddressErrorDialog again with the three stored
 * callbacks and the changed flags captured at creation.
 */
package app.address;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SearchBarContent implements Function2 {
    public final Function0 onSearch;
    public final Function0 onSelect;
    public final Function0 onClear;
    public final int changed;

    public SearchBarContent(Function0 onSearch, Function0 onSelect, Function0 onClear, int i) {
        this.onSearch = onSearch;
        this.onSelect = onSelect;
        this.onClear = onClear;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The captured flags get their low bit set before updateChangedFlags; for example, a
        // stored 6 becomes 7. The Integer argument is only null-checked and is otherwise unused.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        AddressErrorDialogs.showAddressErrorDialog(this.onSearch, this.onSelect, this.onClear, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
