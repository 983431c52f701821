/*
 * Composable lambda for the settings screen body: it captures the UI state and seven callbacks at
 * construction and, on each invocation, forwards them with the Composer to
 * SettingsPageUiKt.SettingsContent, returning Unit.
 */
package app.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import settings.model.SettingsUiState;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SettingsContentWrapper implements Function2 {
    /**
     * The fields are declared in a different order from the constructor and the call; only the
     * constructor's parameter order, which the call repeats, decides what each argument means.
     */
    public final Function0 onDismiss;
    public final Function0 onNavigate;
    public final Function0 onPermissionDenied;
    public final Function0 onPermissionRequest;
    public final Function1 onSwitchChange;
    public final Function1 onSwitchSecondary;
    public final Function0 onRefresh;
    /**
     * settingsState is fixed for the wrapper's lifetime, so a new SettingsUiState reaches
     * SettingsContent only through a new wrapper.
     */
    public final SettingsUiState settingsState;

    public SettingsContentWrapper(SettingsUiState settingsState, Function1 onSwitchChange, Function1 onSwitchSecondary, Function0 onPermissionRequest, Function0 onPermissionDenied, Function0 onDismiss, Function0 onNavigate, Function0 onRefresh, int flags) {
        super();
        this.settingsState = settingsState;
        this.onSwitchChange = onSwitchChange;
        this.onSwitchSecondary = onSwitchSecondary;
        this.onPermissionRequest = onPermissionRequest;
        this.onPermissionDenied = onPermissionDenied;
        this.onDismiss = onDismiss;
        this.onNavigate = onNavigate;
        this.onRefresh = onRefresh;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // composerArg must be a Composer; any other object throws ClassCastException at this cast.
        Composer composer = (Composer)composerArg;
        // Callbacks go in constructor order after the state: two Function1 switch handlers, then
        // five Function0 actions. Swapping two of the same type still compiles but wires the wrong
        // action. changedArg is ignored and RecomposeScopeImplKt.updateChangedFlags(1) is always passed.
        SettingsPageUiKt.SettingsContent(this.settingsState, this.onSwitchChange, this.onSwitchSecondary, this.onPermissionRequest, this.onPermissionDenied, this.onDismiss, this.onNavigate, this.onRefresh, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
