/*
 * Composable lambda that draws one address search result by passing the stored location item,
 * enabled flag and select callback to AddPrivateAddressUiKt.AddressSearchResultItem along with the
 * composer.
 */
package app.address;

import androidx.compose.runtime.RecomposeScopeImplKt;

import autocomplete.AutoCompleteItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AddressSearchSection implements Function2 {
    public final autocomplete.AutoCompleteItem.LocationItem section;
    public final boolean isEnabled;
    public final Function0 onSelect;

    public AddressSearchSection(autocomplete.AutoCompleteItem.LocationItem section, boolean isEnabled, Function0 onSelect, int i) {
        this.section = section;
        this.isEnabled = isEnabled;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.r_2 composer = (androidx.compose.runtime.r_2) obj;
        ((Integer) obj2).getClass();
        // The caller's flag argument is only null-checked through getClass. The flags passed on
        // are always updateChangedFlags(1), not the incoming value.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        AddPrivateAddressUiKt.AddressSearchResultItem(section, isEnabled, onSelect, composer, changed);
        return Unit.INSTANCE;
    }
}
