/*
 * Handles a click on the save button. It marks loadingState true and then starts a
 * SubmitAddressCoroutine in the captured scope, handing it the view model, listener, every field
 * state holder and loadingState. AddressSaveContent builds and remembers one instance, so the
 * holders are shared with the form, and the coroutine receives the holders rather than snapshots
 * of their values.
 */
package editaddress;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import editaddress.viewmodel.EditAddressViewModelBase;

public final class SaveAddressAction implements Function0 {
    public final if0.h0_2 scope;
    public final MutableState loadingState;
    public final EditAddressViewModelBase viewModel;
    public final AddressEditListener listener;
    public final MutableState cityState;
    public final MutableState streetState;
    public final MutableState userAddressState;
    public final MutableState houseNumberState;
    public final MutableState entranceState;
    public final MutableState floorState;
    public final MutableState apartmentState;
    public final MutableState commentsState;

    public SaveAddressAction(MutableState loadingState, MutableState cityState, MutableState streetState, MutableState userAddressState,
            MutableState houseNumberState, MutableState entranceState, MutableState floorState, MutableState apartmentState,
            MutableState commentsState, if0.h0_2 scope, AddressEditListener listener, EditAddressViewModelBase viewModel) {
        this.scope = scope;
        this.loadingState = loadingState;
        this.viewModel = viewModel;
        this.listener = listener;
        this.cityState = cityState;
        this.streetState = streetState;
        this.userAddressState = userAddressState;
        this.houseNumberState = houseNumberState;
        this.entranceState = entranceState;
        this.floorState = floorState;
        this.apartmentState = apartmentState;
        this.commentsState = commentsState;
    }

    @Override
    public final Object invoke() {
        Boolean loading = Boolean.TRUE;
        MutableState loadingState = this.loadingState;
        // Loading is set before the launch, so the flag is already true when the button content
        // next reads it, even if the coroutine has not started yet.
        loadingState.setValue(loading);
        SubmitAddressCoroutine submitAddressCoroutine = new SubmitAddressCoroutine(viewModel, listener, cityState, streetState, userAddressState,
                houseNumberState, entranceState, floorState, apartmentState, commentsState, loadingState, null);
        // Any result of if0.h_2.c is dropped, and the action returns Unit.
        if0.h_2.c(scope, null, null, submitAddressCoroutine, 3);
        return Unit.INSTANCE;
    }
}
