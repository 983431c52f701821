/*
 * Click action that sets the loading state to true. It then builds a HouseNumberUpdateEffect from
 * the query, the selected state and the view model, and passes it with the stored scope to
 * if0.h_2.c.
 */
package app.address;

import app.location.addresses2.AddressesViewModelBase;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class AddressSelectAction implements Function0 {
    public final if0.h0_2 scope;
    public final MutableState loading;
    public final MutableState query;
    public final AddressesViewModelBase viewModel;
    public final MutableState selected;

    public AddressSelectAction(if0.h0_2 scope, MutableState loading, MutableState query, AddressesViewModelBase viewModel, MutableState selected) {
        this.scope = scope;
        this.loading = loading;
        this.query = query;
        this.viewModel = viewModel;
        this.selected = selected;
    }

    @Override
    public final Object invoke() {
        Boolean value = Boolean.TRUE;
        // Loading becomes true before the effect is built and handed on. Nothing in this class
        // sets it back to false.
        this.loading.setValue(value);

        AddPrivateAddressUiKt.HouseNumberUpdateEffect effect = new AddPrivateAddressUiKt.HouseNumberUpdateEffect(
                this.query, this.selected, null, this.viewModel);

        if0.h_2.c(this.scope, null, null, effect, 3);
        return Unit.INSTANCE;
    }
}
