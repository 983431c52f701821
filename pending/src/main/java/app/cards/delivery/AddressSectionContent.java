/*
 * Forwards the stored address, editable flag and change callback to
 * AddressCardDeliveryUiKt.AddressItem, using the composer this call receives, then returns
 * Unit.INSTANCE. The Integer argument is unboxed, but its value is never used.
 */
package app.cards.delivery;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.alvora.tbapp.features.location.models.user.UserAddress;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class AddressSectionContent implements Function2 {
    public final boolean $isEditable;
    public final UserAddress $pickerAddress;
    public final Function0 $onAddressChanged;

    /**
     * The trailing int parameter is accepted but not stored. Only the first three values are kept.
     */
    public AddressSectionContent(UserAddress userAddress, boolean isEditable, Function0 function0, int i) {
        this.$pickerAddress = userAddress;
        this.$isEditable = isEditable;
        this.$onAddressChanged = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composerFactory = (Composer) obj;
        ((Integer) obj2).intValue();
        // AddressItem always receives RecomposeScopeImplKt.updateChangedFlags(1), whatever flag word this call was given.
        AddressCardDeliveryUiKt.AddressItem(this.$pickerAddress, this.$isEditable, this.$onAddressChanged, composerFactory, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
