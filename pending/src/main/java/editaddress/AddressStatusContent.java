/*
 * Calls EditCityRow with the view model, text and enabled flag fixed at construction, using only
 * the composer from its own call.
 */
package editaddress;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import editaddress.viewmodel.EditAddressViewModelBase;

public final class AddressStatusContent implements Function2 {
    public final EditAddressViewModelBase viewModel;
    public final String text;
    public final boolean enabled;

    public AddressStatusContent(EditAddressViewModelBase viewModel, String text, boolean enabled, int changed) {
        this.viewModel = viewModel;
        this.text = text;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        EditCityRowKt.EditCityRow(viewModel, this.text, this.enabled, composer, flags);
        return Unit.INSTANCE;
    }
}
