package app.address;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import je0.h0_2;

import ve0.a_2;
import ve0.p_2;

/**
 * Shows the address error dialog with the three stored actions in constructor order.
 */
public final class SearchBarContent implements p_2 {
    public final a_2 onSearch;
    public final a_2 onSelect;
    public final a_2 onClear;
    public final int changed;

    public SearchBarContent(a_2 onSearch, a_2 onSelect, a_2 onClear, int i) {
        this.onSearch = onSearch;
        this.onSelect = onSelect;
        this.onClear = onClear;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is always set before the value is passed on. For example, 0 becomes 1 and 6
        // becomes 7.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        AddressErrorDialogs.showAddressErrorDialog(this.onSearch, this.onSelect, this.onClear, composer, changedFlags);
        return h0_2.a;
    }
}
