/*
 * Runs one of two click actions chosen by kind. Kind 0 stores an environment name in the view
 * model and restarts the app. Any other kind calls the Function0 in onDone only while the
 * ActivateMoneyCardUiState in source is not loading.
 */
package app.debug.screens;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;

import moneycard.ActivateMoneyCardUiState;

import weldazo.BaseWeldaZoViewModel;

public final class GuardedAction implements Function0 {
    public final int kind;
    public final Object source;
    public final Object onDone;

    public GuardedAction(int kind, Object source, Object onDone) {
        this.kind = kind;
        this.source = source;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                // Kind 0 expects a view model as source and a MutableState holding a String as onDone.
                BaseWeldaZoViewModel baseWeldaZoViewModel = (BaseWeldaZoViewModel) source;
                // The String is read from onDone at click time, not at construction, so the
                // state's latest value is what gets stored.
                baseWeldaZoViewModel.setJetFmEnvironment((String) ((MutableState) onDone).getValue());
                baseWeldaZoViewModel.restartApp();
                // restartApp() does not return
                throw null;
            }
            default: {
                ActivateMoneyCardUiState state = (ActivateMoneyCardUiState) source;
                Function0 done = (Function0) onDone;
                // Example: if isLoading() is true, a click does nothing and still returns Unit.
                if (!state.isLoading()) {
                    done.invoke();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
