/*
 * Holds the arguments for renderCurrentLocation and replays them when Compose calls invoke with a
 * Composer and an Integer. The selection state, listener, Android context, selected index, header
 * and enabled flags and select callback are stored unchanged and passed through in the same order.
 * The Integer argument is unboxed and then discarded.
 */
package app.address4;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.location2.AddressSelectionState;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Lambda implementation of Function2

public final class LocationListContent implements Function2 {

    public final AddressSelectionState addressState;
    public final AddressListListener viewModel;
    public final Context context;
    public final int selectedIndex;
    public final boolean showHeader;
    public final boolean isEnabled;
    public final Function1 onSelect;
    public final int changeFlags;

    /**
     * changeFlags is stored as given, and the bit 0 adjustment happens only inside invoke, so the
     * field keeps the same value across repeated calls.
     */
    public LocationListContent(AddressSelectionState addressState, AddressListListener viewModel, Context context, int selectedIndex, boolean showHeader, boolean isEnabled, Function1 onSelect, int changeFlags) {
        this.addressState = addressState;
        this.viewModel = viewModel;
        this.context = context;
        this.selectedIndex = selectedIndex;
        this.showHeader = showHeader;
        this.isEnabled = isEnabled;
        this.onSelect = onSelect;
        this.changeFlags = changeFlags;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // A first argument that is not a Composer, or a second that is not an Integer, makes
        // invoke throw ClassCastException.
        Composer changed = (Composer) arg1;
        ((Integer) arg2).intValue();
        // Bit 0 is always set on the captured flags before updateChangedFlags; for example, changeFlags 6
        // becomes 7 and 7 stays 7.
        int i = RecomposeScopeImplKt.updateChangedFlags(this.changeFlags | 1);
        AddressComposablesKt.renderCurrentLocation(this.addressState, this.viewModel, this.context, this.selectedIndex, this.showHeader, this.isEnabled, this.onSelect, changed, i);
        return Unit.INSTANCE;
    }
}
