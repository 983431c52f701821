/*
 * Supplies composable content that, when the composer does not skip it, hands a newly built
 * AddressDetailsForm to yh_2.a together with a modifier chain and the value x0_2.f. The five
 * MutableState objects, the address, listener, view model and coroutine scope are stored only to
 * be forwarded unchanged into that form, so this class reads none of them itself.
 */
package app.address.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;

import com.alvora.tbapp.features.location.models.user.UserAddress;

import sdk.init.x0_2;

import app.ui.shared.p3_2;

import app.lambdas.yh_2;

import kotlinx.coroutines.CoroutineScope;

import app.location.privateaddress.AddPrivateAddressViewModelBase;

import kotlin.jvm.functions.Function2;

public final class AddressDetailsContent implements Function2 {
	public final MutableState savingState;
	public final MutableState entranceState;
	public final MutableState floorState;
	public final MutableState apartmentState;
	public final MutableState notesState;
	public final UserAddress address;
	public final CoroutineScope scope;
	public final AddPrivateAddressViewModelBase viewModel;
	public final AddressSelectionListener listener;

	/**
	 * The argument order is five states, address, listener, view model, scope, the same order
	 * AddressDetailsForm's constructor takes; swapping two states here would silently hand the
	 * form the wrong state for each role.
	 */
	public AddressDetailsContent(MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, UserAddress userAddress, AddressSelectionListener addressSelectionListener, AddPrivateAddressViewModelBase addPrivateAddressViewModelBase, CoroutineScope coroutineScope) {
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
		Composer composerFactory = (Composer) composer;
		int i = (Integer) flags;
		// Skips the body when the composer reports nothing changed.
		if (composerFactory.shouldExecute((i & 3) != 2, (i & 1))) {
			long b = x0_2.f;
			yh_2.a(p3_2.e(p3_2.d(x1.j_2.a_2.a, 1.0f), 80), null, b, 0L, 0.0f, 12, null, q1.k.b(-642739515, new AddressDetailsForm(this.savingState, this.entranceState, this.floorState, this.apartmentState, this.notesState, this.address, this.listener, this.viewModel, this.scope), composerFactory), composerFactory, 12779910, 90);
		} else {
			composerFactory.skipToGroupEnd();
		}
		return je0.h0_2.a;
	}
}
