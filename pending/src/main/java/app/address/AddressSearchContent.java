/*
 * Builds one button in a Compose call. It reads the expanded flag, sets up a full-width padded
 * modifier, button colours and a rounded shape, then passes them to s1_2.a with a remembered click
 * callback and a content lambda over the query state. The click callback is an
 * AddressSelectCallback held in a composer slot. It is rebuilt only when the view model or
 * navigation instance changes, or when the slot is still empty. When the composer skips, nothing
 * is rebuilt and the earlier output stays.
 */
package app.address;

import app.location.addresses2.AddressesViewModelBase;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;

import app.ui.shared.b3_2;
import app.ui.shared.p3_2;
import app.ui.shared.u2_2;

import app.lambdas.h1_2;
import app.lambdas.i1_2;
import app.lambdas.s1_2;

import kotlin.Unit;

import ui.shape.g_2;
import ui.shape.h_2;

import theme.AppColors;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import x1.j_2;

public final class AddressSearchContent implements Function2 {
    public final AddressesViewModelBase viewModel;
    public final AddressSearchCallbacks navigation;
    public final MutableState expanded;
    public final MutableState query;

    public AddressSearchContent(AddressesViewModelBase viewModel, AddressSearchCallbacks navigation, MutableState expanded, MutableState query) {
        this.viewModel = viewModel;
        this.navigation = navigation;
        this.expanded = expanded;
        this.query = query;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer)obj2;
        // The first argument is false only when the low two bits of the flags equal 2. For
        // example, 6 & 3 = 2 gives false, while 1 & 3 = 1 gives true.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            boolean value = (Boolean)this.expanded.getValue();
            j_2 modifier = p3_2.e(u2_2.f(p3_2.d(j_2.a_2.a, 1.0f), 16), 50);
            b3_2 padding = i1_2.a;
            h1_2 colors = i1_2.a(AppColors.buttonBackground(), 0L, 0L, 0L, composer, 14);
            g_2 shape = h_2.b(800);

            // Both changedInstance calls run before the test rather than inside a short-circuit
            // OR. Each call therefore reads its slot on every pass, and the slot order stays
            // fixed.
            boolean changedViewModel = composer.changedInstance(this.viewModel);
            boolean changedNavigation = composer.changedInstance(this.navigation);
            Object remembered = composer.rememberedValue();

            if (changedViewModel || changedNavigation || remembered == Composer.Companion.getEmpty()) {
                remembered = new AddressSelectCallback(this.viewModel, this.query, this.navigation);
                composer.updateRememberedValue(remembered);
            }
            Function0 onClick = (Function0) remembered;
            // The content lambda wraps SearchTextHandler over the same query state that the click
            // callback captures.
            s1_2.a(onClick, modifier, value, shape, colors, null, null, null, q1.k.b(934639283, new SearchTextHandler(this.query), composer), composer, 805306416, 480);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
