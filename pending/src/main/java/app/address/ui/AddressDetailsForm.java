/*
 * Builds the save button of the address details form from a modifier chain carrying the literal
 * optionalAddressDetailsSaveButton, colors from ColorTokens.buttonColor, a shape from
 * o0.h_2.b(800), a click action and SaveButtonContent. The click action is a
 * SaveAddressDetailsAction kept in the composer's remembered slot so recompositions reuse it. It
 * is replaced only when the address, scope, view model or listener instance changes.
 */
package app.address.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;

import com.alvora.tbapp.features.location.models.user.UserAddress;

import sdk.init.a2_2;
import sdk.init.x0_2;

import app.ui.shared.b3_2;
import app.ui.shared.p3_2;
import app.ui.shared.u2_2;

import app.lambdas.h1_2;
import app.lambdas.i1_2;
import app.lambdas.s1_2;

import kotlinx.coroutines.CoroutineScope;

import app.groceries.ui.ColorTokens;
import app.location.privateaddress.AddPrivateAddressViewModelBase;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AddressDetailsForm implements Function2 {
	public final MutableState savingState;
	public final MutableState entranceState;
	public final MutableState floorState;
	public final MutableState apartmentState;
	public final MutableState notesState;
	public final UserAddress address;
	public final CoroutineScope scope;
	public final AddPrivateAddressViewModelBase viewModel;
	public final AddressSelectionListener listener;

	public AddressDetailsForm(MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, UserAddress userAddress, AddressSelectionListener addressSelectionListener, AddPrivateAddressViewModelBase addPrivateAddressViewModelBase, CoroutineScope coroutineScope) {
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
			x1.j_2 buttonModifier = yb0.c_2.a(p3_2.e(a0.p_2.b(u2_2.f(p3_2.d(x1.j_2.a_2.a, 1.0F), 16), x0_2.f, a2_2.a), 50),
					"optionalAddressDetailsSaveButton");
			b3_2 buttonDefaults = i1_2.a;
			h1_2 buttonColors = i1_2.a(ColorTokens.buttonColor, 0L, 0L, 0L, composerFactory, 14);
			o0.g_2 buttonShape = o0.h_2.b(800);
			UserAddress address = this.address;
			// The four checks are joined with | rather than ||, so all four changedInstance calls
			// run on every pass; the composer matches these checks by position, and
			// short-circuiting would skip some and shift the rest.
			boolean addressChanged = composerFactory.changedInstance(address);
			CoroutineScope scope = this.scope;
			boolean scopeChanged = addressChanged | composerFactory.changedInstance(scope);
			AddPrivateAddressViewModelBase viewModel = this.viewModel;
			boolean viewModelChanged = scopeChanged | composerFactory.changedInstance(viewModel);
			AddressSelectionListener listener = this.listener;
			boolean anyChanged = viewModelChanged | composerFactory.changedInstance(listener);
			Object rememberedAction = composerFactory.rememberedValue();
			MutableState savingState = this.savingState;
			// The five states are not compared, so if only a state object were replaced, the old
			// action holding the previous state would still be used. When nothing is stored yet
			// the slot holds Composer.Companion.getEmpty(), which forces the first build.
			if (anyChanged || rememberedAction == Composer.Companion.getEmpty()) {
				SaveAddressDetailsAction saveAction = new SaveAddressDetailsAction(savingState, entranceState, floorState, apartmentState, notesState, address, listener, viewModel, scope);
				composerFactory.updateRememberedValue(saveAction);
				rememberedAction = saveAction;
			}
			// The remembered action goes in as the first argument, and savingState goes both into
			// that action and into SaveButtonContent, so both work on the same state object.
			s1_2.a((Function0) rememberedAction, buttonModifier, false, buttonShape, buttonColors, null, null, null, q1.k.b(461833909, new SaveButtonContent(savingState), composerFactory), composerFactory,
					805306368, 484);
		} else {
			composerFactory.skipToGroupEnd();
		}
		return je0.h0_2.a;
	}
}
