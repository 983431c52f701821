/*
 * Composes a button that shows a loading flag and, on click, runs an AddressSelectAction. That
 * action is built from the scope, the view model and the query, suggestions and selected states.
 * The modifier chain starts from the same full-width padded base as AddressSearchContent and adds
 * an a0.p_2.b layer before p3_2.e. The action is remembered and rebuilt only when the scope or
 * view model changes, or when the slot is still empty. The button content wraps
 * LoadingButtonContent over the query state.
 */
package app.address;

import app.location.addresses2.AddressesViewModelBase;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;

import sdk.init.a2_2;

import app.ui.shared.b3_2;
import app.ui.shared.p3_2;
import app.ui.shared.u2_2;

import app.lambdas.h1_2;
import app.lambdas.i1_2;
import app.lambdas.s1_2;

import kotlin.Unit;

import ui.shape.h_2;

import theme.AppColors;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import x1.j_2;

public final class AddressSearchScaffold implements Function2 {
    public final if0.h0_2 scope;
    public final AddressesViewModelBase viewModel;
    public final MutableState loading;
    public final MutableState query;
    public final MutableState suggestions;
    public final MutableState selected;

    public AddressSearchScaffold(if0.h0_2 scope, AddressesViewModelBase addressesViewModelBase, MutableState loading, MutableState query, MutableState suggestions, MutableState selected) {
        this.scope = scope;
        this.viewModel = addressesViewModelBase;
        this.loading = loading;
        this.query = query;
        this.suggestions = suggestions;
        this.selected = selected;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer)obj2;
        // The body is skipped when the low two flag bits equal 2 and the composer allows skipping;
        // for example, flags of 6 give 6 & 3 = 2.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            boolean value = (Boolean)this.loading.getValue();
            j_2 padded = u2_2.f(p3_2.d(j_2.a_2.a, 1.0f), 16);
            j_2 modifier = p3_2.e(a0.p_2.b(padded, e2.x0_2.f, a2_2.a), 50);

            b3_2 padding = i1_2.a;
            h1_2 colors = i1_2.a(AppColors.buttonBackground(), 0L, 0L, 0L, composer, 14);
            o0.g_2 shape = h_2.b(800);

            // Both changedInstance results are computed before the test, so each slot is read on
            // every pass. The query, suggestions and selected states are not keys, so they are
            // captured when the action is first built.
            boolean changedScope = composer.changedInstance(this.scope);
            AddressesViewModelBase addressesViewModelBase = this.viewModel;
            boolean changedViewModel = composer.changedInstance(addressesViewModelBase);

            Object remembered = composer.rememberedValue();
            MutableState query = this.query;
            if (changedScope || changedViewModel || remembered == Composer.Companion.getEmpty()) {
                remembered = new AddressSelectAction(this.scope, query, this.suggestions, addressesViewModelBase, this.selected);
                composer.updateRememberedValue(remembered);
            }
            Function0 onClick = (Function0) remembered;

            s1_2.a(onClick, modifier, value, shape, colors, null, null, null, q1.k.b(-1357223510, new LoadingButtonContent(query), composer), composer, 805306416, 480);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
