package app.address.ui;

import androidx.compose.runtime.e2_2;
import androidx.compose.runtime.r_2;

import com.alvora.tbapp.features.location.models.user.UserAddress;

import sdk.init.x0_2;

import app.ui.shared.p3_2;

import app.lambdas.yh_2;

import if0.h0_2;

import app.location.privateaddress.AddPrivateAddressViewModelBase;

import ve0.p_2;

/**
 * Outer composable body that places AddressDetailsForm in a full-width container. All nine values
 * are passed through unchanged.
 */
public final class AddressDetailsContent implements p_2 {
	public final e2_2 savingState;
	public final e2_2 entranceState;
	public final e2_2 floorState;
	public final e2_2 apartmentState;
	public final e2_2 notesState;
	public final UserAddress address;
	public final h0_2 scope;
	public final AddPrivateAddressViewModelBase viewModel;
	public final AddressSelectionListener listener;

	public AddressDetailsContent(e2_2 mutableState, e2_2 mutableState2, e2_2 mutableState3, e2_2 mutableState4, e2_2 mutableState5, UserAddress userAddress, AddressSelectionListener addressSelectionListener, AddPrivateAddressViewModelBase addPrivateAddressViewModelBase, h0_2 coroutineScope) {
		this.address = userAddress;
		this.scope = coroutineScope;
		this.viewModel = addPrivateAddressViewModelBase;
		this.listener = addressSelectionListener;
		this.savingState = mutableState;
		this.entranceState = mutableState2;
		this.floorState = mutableState3;
		this.apartmentState = mutableState4;
		this.notesState = mutableState5;
	}

	@Override
	public final Object invoke(Object composer, Object flags) {
		r_2 composerFactory = (r_2) composer;
		int i = (Integer) flags;
		// Skips the body when the composer reports nothing changed.
		if (composerFactory.t((i & 1), (i & 3) != 2)) {
			long b = x0_2.f;
			// The form takes address, listener, view model, then scope, which differs from the
			// field order. The five states all share one type, so swapping any two of them
			// compiles but mixes up the fields.
			yh_2.a(p3_2.e(p3_2.d(x1.j_2.a_2.a, 1.0f), 80), null, b, 0L, 0.0f, 12, null, q1.k.b(-642739515, new AddressDetailsForm(this.savingState, this.entranceState, this.floorState, this.apartmentState, this.notesState, this.address, this.listener, this.viewModel, this.scope), composerFactory), composerFactory, 12779910, 90);
		} else {
			composerFactory.H();
		}
		return je0.h0_2.a;
	}
}
