package app.address;

import androidx.compose.runtime.e2_2;

import app.location.addresses2.AddressesViewModelBase;

import app.ui.shared.p3_2;

import app.lambdas.yh_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable panel with three outcomes. It shows the search content when the state flag is true,
 * the scaffold while isLoading holds, and nothing otherwise.
 */
public final class AddressSearchPanel implements Function2 {
    public final e2_2 state;
    public final AddressesViewModelBase analytics;
    public final AddressSearchCallbacks navigator;
    public final e2_2 results;
    public final e2_2 query;
    public final e2_2 isLoading;
    public final if0.h0_2 viewModelState;
    public final e2_2 errorMessage;
    public final e2_2 theme;
    public final e2_2 onRetry;
    public final e2_2 onClose;

    public AddressSearchPanel(e2_2 state, AddressesViewModelBase analytics, AddressSearchCallbacks navigator, e2_2 results, e2_2 query, e2_2 isLoading, if0.h0_2 viewModelState, e2_2 errorMessage, e2_2 theme, e2_2 onRetry, e2_2 onClose) {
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
        androidx.compose.runtime.r_2 composer = (androidx.compose.runtime.r_2) obj;
        int intValue = ((Integer) obj2).intValue();
        // Bit 0 of the incoming flags, and whether the low two bits differ from 2, are passed to
        // t; only a true result runs the body, otherwise H is called.
        if (composer.t(intValue & 1, (intValue & 3) != 2)) {
            // Checked first, so a true state flag wins over isLoading, which is then never read.
            boolean booleanState = AddPrivateAddressUiKt.getBooleanState(state);
            x1.j_2.a_2 modifierCompanion = x1.j_2.a_2.a;
            AddressesViewModelBase analytics2 = analytics;
            if (booleanState) {
                composer.P(-651986611);
                yh_2.a(p3_2.d(modifierCompanion, 1.0F), null, e2.x0_2.f, 0L, 0.0F, 12, null, q1.k.b(-1877120317, new AddressSearchContent(analytics2, navigator, results, query), composer), composer, 12779910, 90);
                composer.J();
            } else if ((Boolean) isLoading.getValue()) {
                composer.P(-649900280);
                yh_2.a(p3_2.e(p3_2.d(modifierCompanion, 1.0F), 80), null, e2.x0_2.f, 0L, 0.0F, 12, null, q1.k.b(-1923769926, new AddressSearchScaffold(viewModelState, analytics2, errorMessage, theme, onRetry, onClose), composer), composer, 12779910, 90);
                composer.J();
            } else {
                // The empty branch still keeps the P/J pairing that the other two branches use.
                composer.P(-647640535);
                composer.J();
            }
        } else {
            composer.H();
        }
        return Unit.INSTANCE;
    }
}
