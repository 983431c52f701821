package app.address.ui;

import androidx.compose.runtime.e2_2;
import androidx.compose.runtime.r_2;

import com.alvora.tbapp.features.location.models.user.UserAddress;

import sdk.init.a2_2;
import sdk.init.x0_2;

import app.ui.shared.b3_2;
import app.ui.shared.p3_2;
import app.ui.shared.u2_2;

import app.lambdas.h1_2;
import app.lambdas.i1_2;
import app.lambdas.s1_2;

import if0.h0_2;

import app.groceries.ui.ColorTokens;
import app.location.privateaddress.AddPrivateAddressViewModelBase;

import ve0.a_2;
import ve0.p_2;

/**
 * Composable body for the save button of the optional address details form.
 */
public final class AddressDetailsForm implements p_2 {
	public final e2_2 savingState;
	public final e2_2 entranceState;
	public final e2_2 floorState;
	public final e2_2 apartmentState;
	public final e2_2 notesState;
	public final UserAddress address;
	public final h0_2 scope;
	public final AddPrivateAddressViewModelBase viewModel;
	public final AddressSelectionListener listener;

	public AddressDetailsForm(e2_2 mutableState, e2_2 mutableState2, e2_2 mutableState3, e2_2 mutableState4, e2_2 mutableState5, UserAddress userAddress, AddressSelectionListener addressSelectionListener, AddPrivateAddressViewModelBase addPrivateAddressViewModelBase, h0_2 coroutineScope) {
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
			// The string tag identifies the button. Renaming it breaks any lookup by that name.
			x1.j_2 buttonModifier = yb0.c_2.a(p3_2.e(a0.p_2.b(u2_2.f(p3_2.d(x1.j_2.a_2.a, 1.0F), 16), x0_2.f, a2_2.a), 50),
					"optionalAddressDetailsSaveButton");
			b3_2 buttonDefaults = i1_2.a;
			h1_2 buttonColors = i1_2.a(ColorTokens.buttonColor, 0L, 0L, 0L, composerFactory, 14);
			o0.g_2 buttonShape = o0.h_2.b(800);
			UserAddress address = this.address;
			// The change checks are combined with | rather than ||, so every D call runs on every
			// pass. The composer expects these checks in the same order each time.
			boolean addressChanged = composerFactory.D(address);
			h0_2 scope = this.scope;
			boolean scopeChanged = addressChanged | composerFactory.D(scope);
			AddPrivateAddressViewModelBase viewModel = this.viewModel;
			boolean viewModelChanged = scopeChanged | composerFactory.D(viewModel);
			AddressSelectionListener listener = this.listener;
			boolean anyChanged = viewModelChanged | composerFactory.D(listener);
			Object rememberedAction = composerFactory.B();
			e2_2 savingState = this.savingState;
			// The save action is rebuilt only when the address, scope, view model or listener
			// changes. The five state holders are not compared, so a new holder alone does not
			// rebuild it.
			if (anyChanged || rememberedAction == r_2.a_2.a) {
				SaveAddressDetailsAction saveAction = new SaveAddressDetailsAction(savingState, entranceState, floorState, apartmentState, notesState, address, listener, viewModel, scope);
				composerFactory.u(saveAction);
				rememberedAction = saveAction;
			}
			// The button content gets only the saving state, under a fixed group key.
			s1_2.a((a_2) rememberedAction, buttonModifier, false, buttonShape, buttonColors, null, null, null, q1.k.b(461833909, new SaveButtonContent(savingState), composerFactory), composerFactory,
					805306368, 484);
		} else {
			composerFactory.H();
		}
		return je0.h0_2.a;
	}
}
