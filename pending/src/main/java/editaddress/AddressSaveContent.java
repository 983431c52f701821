/*
 * Draws the save button of the edit-address form. Each run reads the current city, street, house
 * number, apartment, floor, entrance, comments and stored UserAddress from their state holders,
 * decides whether anything differs, and passes that result to the button. The click handler is a
 * remembered SaveAddressAction holding the same state holders plus the scope, listener and view
 * model. The button's inner content is ToggleButtonContent, which shares loadingState with that
 * action.
 */
package editaddress;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.alvora.tbapp.features.location.models.user.City;
import com.alvora.tbapp.features.location.models.user.Street;
import com.alvora.tbapp.features.location.models.user.UserAddress;

import app.groceries.ui.ColorTokens;

import app.ui.shared.b3_2;
import app.ui.shared.p3_2;
import app.ui.shared.u2_2;

import app.lambdas.h1_2;
import app.lambdas.i1_2;
import app.lambdas.s1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import editaddress.viewmodel.EditAddressViewModelBase;

public final class AddressSaveContent implements Function2 {
    public final if0.h0_2 scope;
    public final EditAddressViewModelBase viewModel;
    public final AddressEditListener listener;
    public final MutableState cityState;
    public final MutableState streetState;
    public final MutableState houseNumberState;
    public final MutableState apartmentState;
    public final MutableState floorState;
    public final MutableState entranceState;
    public final MutableState commentsState;
    public final MutableState userAddressState;
    public final MutableState loadingState;

    public AddressSaveContent(MutableState cityState, MutableState streetState, MutableState houseNumberState, MutableState apartmentState,
            MutableState floorState, MutableState entranceState, MutableState commentsState, MutableState userAddressState,
            MutableState loadingState, if0.h0_2 scope, AddressEditListener listener, EditAddressViewModelBase viewModel) {
        this.scope = scope;
        this.viewModel = viewModel;
        this.listener = listener;
        this.cityState = cityState;
        this.streetState = streetState;
        this.houseNumberState = houseNumberState;
        this.apartmentState = apartmentState;
        this.floorState = floorState;
        this.entranceState = entranceState;
        this.commentsState = commentsState;
        this.userAddressState = userAddressState;
        this.loadingState = loadingState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            MutableState cityState = this.cityState;
            City city = (City) cityState.getValue();
            MutableState streetState = this.streetState;
            Street street = (Street) streetState.getValue();
            MutableState houseNumberState = this.houseNumberState;
            // Each text state holds an n3.i0_2, and the String at its a.b is what gets compared
            // below.
            String houseNumber = ((n3.i0_2) houseNumberState.getValue()).a.b;
            MutableState apartmentState = this.apartmentState;
            String apartment = ((n3.i0_2) apartmentState.getValue()).a.b;
            MutableState floorState = this.floorState;
            String floor = ((n3.i0_2) floorState.getValue()).a.b;
            MutableState entranceState = this.entranceState;
            String entrance = ((n3.i0_2) entranceState.getValue()).a.b;
            MutableState commentsState = this.commentsState;
            String comments = ((n3.i0_2) commentsState.getValue()).a.b;
            MutableState userAddressState = this.userAddressState;
            UserAddress userAddress = (UserAddress) userAddressState.getValue();
            // Saving is enabled only when the edited values differ from the stored address.
            boolean hasChanges;
            // For a non-company address, no change is reported if city or street is unset or the
            // house number is empty. It is also reported as unchanged if the city id, street id
            // and house number match exactly and apartment, floor, entrance and comments each pass
            // the ff0.v_2.l check against the stored values. Any other combination counts as a
            // change.
            if (!userAddress.isCompanyAddress()) {
                // Example: city and street are set and their ids match, house number "12" equals
                // the stored "12", but floor "3" fails the check against the stored floor, so
                // hasChanges is true. With house number "" it is false whatever else was edited.
                if (city == null || street == null || houseNumber.length() <= 0 || city.getId() == userAddress.getCityId()
                        && street.getId() == userAddress.getStreetID() && houseNumber.equals(userAddress.getHouseNumber())
                        && ff0.v_2.l(apartment, userAddress.getApartmentNumber(), false) && ff0.v_2.l(floor, userAddress.getFloor(), false)
                        && ff0.v_2.l(entrance, userAddress.getEntrance(), false) && ff0.v_2.l(comments, userAddress.getComments(), false)) {
                    hasChanges = false;
                } else {
                    hasChanges = true;
                }
            } else if (comments == null || comments.length() <= 0 || comments.equals(userAddress.getComments())) {
                hasChanges = false;
            } else {
                hasChanges = true;
            }
            x1.j_2 modifier = p3_2.e(u2_2.f(p3_2.d(x1.j_2.a_2.a, 1.0F), 16), 50);
            b3_2 contentPadding = i1_2.a;
            h1_2 colors = i1_2.a(ColorTokens.buttonColor, 0L, 0L, 0L, composer, 14);
            o0.g_2 shape = o0.h_2.b(800);
            if0.h0_2 scope = this.scope;
            // The three changedInstance results are OR-ed, so a new scope, view model or listener
            // on any recomposition rebuilds the click handler. changedInstance compares by
            // identity, so an equal but distinct instance also counts as changed.
            boolean scopeChanged = composer.changedInstance(scope);
            EditAddressViewModelBase viewModel = this.viewModel;
            boolean viewModelChanged = scopeChanged | composer.changedInstance(viewModel);
            AddressEditListener listener = this.listener;
            boolean listenerChanged = viewModelChanged | composer.changedInstance(listener);
            Object remembered = composer.rememberedValue();
            MutableState loadingState = this.loadingState;
            if (listenerChanged || remembered == Composer.Companion.getEmpty()) {
                // The action receives the MutableState holders themselves, not their current
                // values, so later edits to the fields need no new handler. Only scope, listener
                // and viewModel are fixed when it is created.
                SaveAddressAction saveAddressAction = new SaveAddressAction(loadingState, cityState, streetState, userAddressState, houseNumberState,
                        entranceState, floorState, apartmentState, commentsState, scope, listener, viewModel);
                composer.updateRememberedValue(saveAddressAction);
                remembered = saveAddressAction;
            }
            // hasChanges is the third argument, after the remembered handler and the modifier.
            // ToggleButtonContent reads the same loadingState that SaveAddressAction sets to true
            // on click.
            s1_2.a((Function0) remembered, modifier, hasChanges, shape, colors, null, null, null,
                    q1.k.b(1118623738, new ToggleButtonContent(loadingState), composer), composer, 805306416, 480);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
