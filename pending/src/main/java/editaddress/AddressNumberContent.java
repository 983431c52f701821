/*
 * Calls EditAddressUi with the view model, number and enabled flag fixed at construction. Of this
 * call's own arguments, only the composer is used.
 */
package editaddress;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import editaddress.viewmodel.EditAddressViewModelBase;

public final class AddressNumberContent implements Function2 {
    public final EditAddressViewModelBase viewModel;
    public final Integer number;
    public final boolean enabled;

    public AddressNumberContent(EditAddressViewModelBase viewModel, Integer number, boolean enabled, int changed) {
        this.viewModel = viewModel;
        this.number = number;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The flags come from updateChangedFlags(1), so bit 0 is set whatever the caller passed.
        // That is the bit the other content lambdas pass to shouldExecute.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        EditAddressUiKt.EditAddressUi(viewModel, this.number, this.enabled, composer, flags);
        return Unit.INSTANCE;
    }
}
