/*
 * Content lambda for the optional address details screen. When the composer requires it, it
 * renders the UI with the user address from the fragment's arguments, the fragment itself and its
 * view model. Otherwise it skips the group.
 */
package address.ui;

import androidx.compose.runtime.Composer;

import app.address.ui.OptionalAddressDetailsUiKt;

import com.alvora.tbapp.features.location.add.privateaddress.optionaldetails.OptionalAddressDetailsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AddressDetailsContent implements Function2 {
    public final OptionalAddressDetailsFragment fragment;

    public AddressDetailsContent(OptionalAddressDetailsFragment optionalAddressDetailsFragment) {
        this.fragment = optionalAddressDetailsFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        // compose the content unless the composer allows skipping it
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            OptionalAddressDetailsFragment optionalAddressDetailsFragment = this.fragment;
            OptionalAddressDetailsUiKt.OptionalAddressDetailsUi(optionalAddressDetailsFragment.getArgs().getUserAddress(), optionalAddressDetailsFragment, optionalAddressDetailsFragment.getViewModel(), composer, 0);
        } else {
            // Skipping must still close the current group so the composer's bookkeeping stays
            // aligned.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
