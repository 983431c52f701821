/*
 * Bridges a two-argument composable call to OptionalAddressDetailsUi, forwarding the stored
 * address, listener and view model with the composer it receives.
 */
package app.address.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import com.alvora.tbapp.features.location.models.user.UserAddress;

import kotlin.Unit;

import app.location.privateaddress.AddPrivateAddressViewModelBase;

import kotlin.jvm.functions.Function2;

public final class AddressSheetContent implements Function2 {
	public final UserAddress address;
	public final AddressSelectionListener listener;
	public final AddPrivateAddressViewModelBase viewModel;

	public AddressSheetContent(UserAddress userAddress, AddressSelectionListener addressSelectionListener, AddPrivateAddressViewModelBase addPrivateAddressViewModelBase, int flags) {
		this.address = userAddress;
		this.listener = addressSelectionListener;
		this.viewModel = addPrivateAddressViewModelBase;
	}

	@Override
	public final Object invoke(Object composer, Object flags) {
		Composer composerFactory = (Composer) composer;
		((Integer) flags).intValue();
		// No skip check is made here, so every invocation makes this call; the incoming flags are
		// not forwarded, and the call always gets updateChangedFlags(1).
		OptionalAddressDetailsUiKt.OptionalAddressDetailsUi(this.address, this.listener, this.viewModel, composerFactory, RecomposeScopeImplKt.updateChangedFlags(1));
		return Unit.INSTANCE;
	}
}
