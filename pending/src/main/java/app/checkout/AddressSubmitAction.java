/*
 * Builds an AddressDetails from seven Compose state holders when invoked, hands it to the onSubmit
 * callback and returns Unit. Five states hold a LocationTextValue whose content text is read.
 * houseNumberState and labelState are cast straight to String.
 */
package app.checkout;

import address.AddressDetails;

import androidx.compose.runtime.MutableState;

import text.LocationTextValue;

import ui.ListUtils;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

public final class AddressSubmitAction implements Function0 {
    public final Function1 onSubmit;
    public final MutableState streetState;
    public final MutableState cityState;
    public final MutableState houseNumberState;
    public final MutableState floorState;
    public final MutableState apartmentState;
    public final MutableState labelState;
    public final MutableState notesState;

    /**
     * Arguments map by position: street, city, house number, floor, apartment, label, then notes.
     * All share the raw MutableState type, so swapping two compiles but reads the wrong field.
     */
    public AddressSubmitAction(Function1 function1, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7) {
        this.onSubmit = function1;
        this.streetState = mutableState;
        this.cityState = mutableState2;
        this.houseNumberState = mutableState3;
        this.floorState = mutableState4;
        this.apartmentState = mutableState5;
        this.labelState = mutableState6;
        this.notesState = mutableState7;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Reads a static field of CheckoutAddressKt; the value itself is not used.
        int initFlags = CheckoutAddressKt.initFlags;
        // Apartment text is passed before the house number and floor, which ListUtils.concat joins
        // into one argument. The order must follow the AddressDetails constructor, not the field
        // order. A state holding a different type than its cast fails with ClassCastException.
        AddressDetails addressDetails = new AddressDetails(((LocationTextValue) this.streetState.getValue()).content.text, ((LocationTextValue) this.cityState.getValue()).content.text, ((LocationTextValue) this.apartmentState.getValue()).content.text, ListUtils.concat((String) this.houseNumberState.getValue(), ((LocationTextValue) this.floorState.getValue()).content.text), (String) this.labelState.getValue(), ((LocationTextValue) this.notesState.getValue()).content.text);
        this.onSubmit.invoke(addressDetails);
        return Unit.INSTANCE;
    }
}
