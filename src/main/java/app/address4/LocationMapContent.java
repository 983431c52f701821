/*
 * Wraps a call to renderAddress as a Compose content function. The constructor stores a selection
 * state, listener, context, selected index, two flags, a select callback and change flags, and
 * each invoke passes them on unchanged with the Composer taken from its first argument. The second
 * argument is cast to Integer and unboxed, but its value is ignored.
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

public final class LocationMapContent implements Function2 {

    public final AddressSelectionState state;
    public final AddressListListener viewModel;
    public final Context context;
    public final int selectedIndex;
    public final boolean showHeader;
    public final boolean isEnabled;
    public final Function1 onSelect;
    public final int changeFlags;

    public LocationMapContent(AddressSelectionState state, AddressListListener viewModel, Context context, int selectedIndex, boolean showHeader, boolean isEnabled, Function1 onSelect, int changeFlags) {
        this.state = state;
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
        // A non-Composer first argument or a non-Integer second argument makes invoke throw
        // ClassCastException before renderAddress is reached.
        Composer changed = (Composer) arg1;
        ((Integer) arg2).intValue();
        // Bit 0 is always set on the stored flags, so changeFlags 2 becomes 3 before updateChangedFlags.
        int i = RecomposeScopeImplKt.updateChangedFlags(changeFlags | 1);
        AddressComposablesKt.renderAddress(state, viewModel, context, selectedIndex, showHeader, isEnabled, onSelect, changed, i);
        return Unit.INSTANCE;
    }
}
