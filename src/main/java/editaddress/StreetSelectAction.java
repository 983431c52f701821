/*
 * Applies a tapped street in three steps. It closes the menu by setting expandedState to false,
 * writes the street name into streetTextState as a text field value, and hands the Street to the
 * view model.
 */
package editaddress;

import androidx.compose.runtime.MutableState;

import com.alvora.tbapp.features.location.models.user.Street;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import editaddress.viewmodel.EditAddressViewModelBase;

public final class StreetSelectAction implements Function0 {
    public final Street street;
    public final EditAddressViewModelBase viewModel;
    public final MutableState expandedState;
    public final MutableState streetTextState;

    public StreetSelectAction(Street street, EditAddressViewModelBase viewModel, MutableState expandedState, MutableState streetTextState) {
        this.street = street;
        this.viewModel = viewModel;
        this.expandedState = expandedState;
        this.streetTextState = streetTextState;
    }

    @Override
    public final Object invoke() {
        expandedState.setValue(Boolean.FALSE);
        Street street = this.street;
        String name = street.getName();
        // A null name becomes "", matching StreetNameContent, so the text field shows the same
        // empty text the list showed for that street.
        androidx.compose.ui.text.input.TextFieldValue textValue = app.checkout.TextFieldStates.textFieldValue(name == null ? "" : name);
        streetTextState.setValue(textValue);
        // The view model gets the Street object itself, not just the name written into the field.
        this.viewModel.setStreet(street);
        return Unit.INSTANCE;
    }
}
