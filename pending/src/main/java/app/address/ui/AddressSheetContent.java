package app.address.ui;

import androidx.compose.runtime.i3_2;
import androidx.compose.runtime.r_2;

import com.alvora.tbapp.features.location.models.user.UserAddress;

import je0.h0_2;

import app.location.privateaddress.AddPrivateAddressViewModelBase;

import ve0.p_2;

/**
 * There is no skip check, so every invocation calls OptionalAddressDetailsUi.
 */
public final class AddressSheetContent implements p_2 {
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
		r_2 composerFactory = (r_2) composer;
		((Integer) flags).intValue();
		OptionalAddressDetailsUiKt.OptionalAddressDetailsUi(this.address, this.listener, this.viewModel, composerFactory, i3_2.b(1));
		return h0_2.a;
	}
}
