/*
 * Draws the save area of the address form as a composable lambda. When hiddenState holds false, it
 * calls yh_2.a with a modifier built by the p3_2 helpers, the color x0_2.f and content made by
 * q1.k.b from an AddressSaveContent. That AddressSaveContent gets all nine field states, the
 * coroutine scope and both view models. When hiddenState holds true, it emits only an empty
 * replace group, so nothing is drawn. In both cases the group structure stays balanced.
 */
package editaddress;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.m5_2;
import androidx.compose.runtime.Composer;

import sdk.init.x0_2;

import editaddress.viewmodel.EditAddressViewModelBase;

import app.ui.shared.p3_2;

import app.lambdas.yh_2;

public final class AddressFormContentLambda implements ve0.p_2 {
    /**
     * Must hold a Boolean. It is read and cast on every run of invoke, and true hides the save
     * content.
     */
    public final m5_2 hiddenState;
    public final if0.h0_2 scope;
    public final EditAddressViewModelBase editAddressViewModel;
    public final AddressesListViewModel addressesListViewModel;
    /**
     * The nine field states go to AddressSaveContent by position, so their order here and in that
     * constructor call must match.
     */
    public final MutableState firstFieldState;
    public final MutableState secondFieldState;
    public final MutableState thirdFieldState;
    public final MutableState fourthFieldState;
    public final MutableState fifthFieldState;
    public final MutableState sixthFieldState;
    public final MutableState seventhFieldState;
    public final MutableState eighthFieldState;
    public final MutableState ninthFieldState;

    public AddressFormContentLambda(
        MutableState hiddenState,
        if0.h0_2 scope,
        EditAddressViewModelBase editAddressViewModel,
        AddressesListViewModel addressesListViewModel,
        MutableState firstFieldState,
        MutableState secondFieldState,
        MutableState thirdFieldState,
        MutableState fourthFieldState,
        MutableState fifthFieldState,
        MutableState sixthFieldState,
        MutableState seventhFieldState,
        MutableState eighthFieldState,
        MutableState ninthFieldState
    ) {
        this.hiddenState = hiddenState;
        this.scope = scope;
        this.editAddressViewModel = editAddressViewModel;
        this.addressesListViewModel = addressesListViewModel;
        this.firstFieldState = firstFieldState;
        this.secondFieldState = secondFieldState;
        this.thirdFieldState = thirdFieldState;
        this.fourthFieldState = fourthFieldState;
        this.fifthFieldState = fifthFieldState;
        this.sixthFieldState = sixthFieldState;
        this.seventhFieldState = seventhFieldState;
        this.eighthFieldState = eighthFieldState;
        this.ninthFieldState = ninthFieldState;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        int changed = (Integer) changedObject;
        // The body runs when the low two bits of changed are not 2 or when the composer does not
        // allow skipping; otherwise the earlier output is reused.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (!((Boolean) this.hiddenState.getValue()).booleanValue()) {
                // Each branch opens a group with its own fixed key, so the composer can tell the
                // shown and hidden outcomes apart across recompositions.
                composer.startReplaceGroup(130058995);
                // The color is read from x0_2.f at each run, not stored in a field.
                long color = x0_2.f;
                { yh_2.a(p3_2.e(p3_2.d(x1.j_2.a_2.a, 1.0f), 80), null, color, 0L, 0.0f, 12, null, q1.k.b(-835648022, new AddressSaveContent(firstFieldState, secondFieldState, thirdFieldState, fourthFieldState, fifthFieldState, sixthFieldState, seventhFieldState, eighthFieldState, ninthFieldState, scope, addressesListViewModel, editAddressViewModel), composer), composer, 12779910, 0x5A); }
                // Closes the group opened for the shown branch; every startReplaceGroup needs a
                // matching end on the same path.
                composer.endReplaceGroup();
            } else {
                // This empty group still opens and closes, so the hidden branch takes part in
                // composition like the shown branch.
                composer.startReplaceGroup(133420046);
                composer.endReplaceGroup();
            }
        } else {
            // Keeps the groups already recorded in place of running the body again.
            composer.skipToGroupEnd();
        }
        return je0.h0_2.a;
    }
}
