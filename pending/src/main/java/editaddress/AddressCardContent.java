/*
 * Draws a dropdown menu for the address form as a composable lambda, with StreetMenuItemsContent
 * filling it. The menu's open flag is read from expandedState, and the same holder goes to the
 * remembered dismiss action and to the items, so all three share one flag. optionsState,
 * selectionState and viewModel are only passed on to the items.
 */
package editaddress;

import app.back.u0_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import sdk.init.x0_2;

import app.lambdas.i8_2;

import io.intercom.android.sdk.m5.components.r1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import editaddress.viewmodel.EditAddressViewModelBase;

public final class AddressCardContent implements Function2 {
    public final i8_2 menuScope;
    public final MutableState expandedState;
    public final MutableState optionsState;
    public final MutableState selectionState;
    public final EditAddressViewModelBase viewModel;

    public AddressCardContent(i8_2 menuScope, MutableState expandedState, MutableState optionsState, MutableState selectionState,
            EditAddressViewModelBase viewModel) {
        this.menuScope = menuScope;
        this.expandedState = expandedState;
        this.optionsState = optionsState;
        this.selectionState = selectionState;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // This is the Compose skip check. With changed = 2 the low two bits equal 2, so the
        // parameters count as unchanged and the composer may skip to skipToGroupEnd, which keeps
        // the last output. With changed = 3, 3 & 3 = 3 differs from 2, so the body runs.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            u0_2 properties = new u0_2(false, 14);
            MutableState expandedState = this.expandedState;
            boolean booleanValue = (Boolean) expandedState.getValue();
            long background = x0_2.f;
            o0.g_2 shape = o0.h_2.b(12);
            x1.j_2 modifier = a0.p_2.b(x1.j_2.a_2.a, background, shape);
            x1.j_2 menuModifier = menuScope.b(modifier, true);
            // The dismiss action is built only on first composition, while the slot still holds
            // the Empty sentinel, and is reused after that. No input is checked here because the
            // action captures only expandedState, a final field.
            Object remembered = composer.rememberedValue();
            if (remembered == Composer.Companion.getEmpty()) {
                remembered = new r1_2(expandedState, 1);
                composer.updateRememberedValue(remembered);
            }
            // booleanValue decides whether the menu is shown. The item content is wrapped by
            // q1.k.b with a fixed key and the current composer.
            g1.a0_2.a(booleanValue, (Function0) remembered, menuModifier, 0L, null, properties, null, 0L, 0.0F, 0.0F,
                    q1.k.b(20770574, new StreetMenuItemsContent(optionsState, selectionState, viewModel, expandedState), composer),
                    composer, 196656, 2008);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
