/*
 * Adapts a call to renderSavedAddress into a two-argument Compose function. The constructor
 * captures the address, listener, index, two booleans, a click callback and change flags, and
 * invoke later forwards all of them with the Composer it receives. The Integer second argument is
 * unboxed but not used, so only the captured flags decide the flags value passed on.
 */
package app.address4;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.alvora.tbapp.features.location.models.user.UserAddress;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Lambda implementation of Function2

public final class LocationItemContent implements Function2 {

    public final UserAddress address;
    public final AddressListListener viewModel;
    public final int index;
    public final boolean showBanner;
    public final boolean showDialog;
    public final Function1 onClick;
    public final int changeFlags;

    public LocationItemContent(UserAddress address, AddressListListener viewModel, int index, boolean showBanner, boolean showDialog, Function1 onClick, int changeFlags) {
        this.address = address;
        this.viewModel = viewModel;
        this.index = index;
        this.showBanner = showBanner;
        this.showDialog = showDialog;
        this.onClick = onClick;
        this.changeFlags = changeFlags;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // The first argument must be a Composer and the second an Integer, or the casts throw
        // ClassCastException before rendering starts.
        Composer changed = (Composer) arg1;
        ((Integer) arg2).intValue();
        // The captured flags are ORed with 1 before updateChangedFlags, so bit 0 is always set; for example, 4
        // becomes 5.
        int i = RecomposeScopeImplKt.updateChangedFlags(this.changeFlags | 1);
        AddressComposablesKt.renderSavedAddress(this.address, this.viewModel, this.index, this.showBanner, this.showDialog, this.onClick, changed, i);
        return Unit.INSTANCE;
    }
}
