/*
 * Supplies the starting state for an address comments field: each invoke builds a new Compose
 * mutable state with structural equality, holding a LocationTextValue seeded from the address
 * comments, or an empty string when the address or its comments are null.
 */
package app.checkout;

import androidx.compose.runtime.SnapshotStateKt;

import com.alvora.tbapp.features.location.models.user.UserAddress;

import text.LocationTextValue;

import kotlin.jvm.functions.Function0;

public final class AddressCommentsProvider implements Function0 {
    public final UserAddress address;

    public AddressCommentsProvider(UserAddress userAddress) {
        this.address = userAddress;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        String str;
        UserAddress userAddress = this.address;
        return SnapshotStateKt.mutableStateOf(new LocationTextValue((userAddress == null || (str = userAddress.getComments()) == null) ? "" : str, 0L, 6), SnapshotStateKt.structuralEqualityPolicy());
    }
}
