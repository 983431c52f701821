/*
 * Composable lambda for a single settings switch row: each invocation passes the captured item,
 * change callback, three Function0 actions and the isEnabled flag, with the given Composer, to
 * SettingsPageUiKt.SettingsSwitchItem and returns Unit.
 */
package app.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import settings.model.SettingSwitchItem;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SettingSwitchWrapper implements Function2 {
    public final boolean isEnabled;
    /**
     * onRequestPermission, onPermissionDenied and onDismiss share the type Function0, so swapping
     * them still builds; the call below passes them in constructor order, not in this declaration
     * order.
     */
    public final Function0 onDismiss;
    public final Function0 onPermissionDenied;
    public final Function0 onRequestPermission;
    public final Function1 onSettingChanged;
    public final SettingSwitchItem settingsState;

    /**
     * All values are captured once into final fields, so a changed setting or flag needs a new
     * wrapper to reach the row.
     */
    public SettingSwitchWrapper(SettingSwitchItem settingsState, Function1 onSettingChanged, Function0 onRequestPermission, Function0 onPermissionDenied, Function0 onDismiss, boolean isEnabled, int flags) {
        super();
        this.settingsState = settingsState;
        this.onSettingChanged = onSettingChanged;
        this.onRequestPermission = onRequestPermission;
        this.onPermissionDenied = onPermissionDenied;
        this.onDismiss = onDismiss;
        this.isEnabled = isEnabled;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        // Unlike the sibling wrappers, this passes RecomposeScopeImplKt.updateChangedFlags(0x181) rather than RecomposeScopeImplKt.updateChangedFlags(1), so keep
        // that value if the call changes. changedArg is ignored.
        SettingsPageUiKt.SettingsSwitchItem(this.settingsState, this.onSettingChanged, this.onRequestPermission, this.onPermissionDenied, this.onDismiss, this.isEnabled, composer, RecomposeScopeImplKt.updateChangedFlags(0x181));
        return Unit.INSTANCE;
    }
}
