/*
 * Compose content lambda that draws one of two blocks, or nothing, from shared MutableState
 * values. A true flag read from state through getBooleanState selects search content built from
 * the view model, navigator, results and query. Otherwise a true isLoading selects a scaffold
 * built from viewModelState, the view model, errorMessage, theme, onRetry and onClose. Both blocks
 * go through the same yh_2.a call with different modifiers and content.
 */
package app.address;

import androidx.compose.runtime.MutableState;

import app.location.addresses2.AddressesViewModelBase;

import app.ui.shared.p3_2;

import app.lambdas.yh_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AddressSearchPanel implements Function2 {
    public final MutableState state;
    public final AddressesViewModelBase analytics;
    public final AddressSearchCallbacks navigator;
    public final MutableState results;
    public final MutableState query;
    public final MutableState isLoading;
    public final if0.h0_2 viewModelState;
    public final MutableState errorMessage;
    public final MutableState theme;
    public final MutableState onRetry;
    public final MutableState onClose;

    public AddressSearchPanel(MutableState state, AddressesViewModelBase analytics, AddressSearchCallbacks navigator, MutableState results, MutableState query, MutableState isLoading, if0.h0_2 viewModelState, MutableState errorMessage, MutableState theme, MutableState onRetry, MutableState onClose) {
        this.state = state;
        this.analytics = analytics;
        this.navigator = navigator;
        this.results = results;
        this.query = query;
        this.isLoading = isLoading;
        this.viewModelState = viewModelState;
        this.errorMessage = errorMessage;
        this.theme = theme;
        this.onRetry = onRetry;
        this.onClose = onClose;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // In Compose change flags, low two bits equal to 2 mean the caller reports no changed
        // inputs, so the composer may skip the body and jump to the group end below.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            boolean booleanState = AddPrivateAddressUiKt.getBooleanState(state);
            x1.j_2.a_2 modifierCompanion = x1.j_2.a_2.a;
            AddressesViewModelBase analytics2 = analytics;
            // The state flag is tested first, so when it and isLoading are both true, the search
            // content is shown.
            if (booleanState) {
                composer.startReplaceGroup(-651986611);
                yh_2.a(p3_2.d(modifierCompanion, 1.0F), null, e2.x0_2.f, 0L, 0.0F, 12, null, q1.k.b(-1877120317, new AddressSearchContent(analytics2, navigator, results, query), composer), composer, 12779910, 90);
                composer.endReplaceGroup();
            } else if ((Boolean) isLoading.getValue()) {
                composer.startReplaceGroup(-649900280);
                yh_2.a(p3_2.e(p3_2.d(modifierCompanion, 1.0F), 80), null, e2.x0_2.f, 0L, 0.0F, 12, null, q1.k.b(-1923769926, new AddressSearchScaffold(viewModelState, analytics2, errorMessage, theme, onRetry, onClose), composer), composer, 12779910, 90);
                composer.endReplaceGroup();
            } else {
                // When neither condition holds, an empty group with its own key keeps the group
                // structure in step with the other branches.
                composer.startReplaceGroup(-647640535);
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
