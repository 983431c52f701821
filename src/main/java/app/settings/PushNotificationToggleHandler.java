/*
 * Switch-change handler for one settings row. Turning a push-notification row on while push is not
 * yet enabled leaves the switch untouched and, if permission is also missing, asks for it through
 * onRequestPermission. Every other change stores the new value in switchState and passes it to
 * onSettingChanged.
 */
package app.settings;

import androidx.compose.runtime.MutableState;

import com.alvora.tbapp.features.settings.models.SettingSwitchType;

import kotlin.Unit;

import settings.model.SettingSwitchItem;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PushNotificationToggleHandler implements Function1 {
    public final Function0 onRequestPermission;
    public final Function1 onSettingChanged;
    public final Function0 hasPermission;
    public final Function0 hasPushEnabled;
    public final SettingSwitchItem settingsState;
    public final MutableState switchState;

    public PushNotificationToggleHandler(SettingSwitchItem settingsState, Function0 hasPushEnabled, Function0 hasPermission, Function0 onRequestPermission, Function1 onSettingChanged, MutableState switchState) {
        this.settingsState = settingsState;
        this.hasPushEnabled = hasPushEnabled;
        this.hasPermission = hasPermission;
        this.onRequestPermission = onRequestPermission;
        this.onSettingChanged = onSettingChanged;
        this.switchState = switchState;
    }

    @Override  // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        boolean enabled = (boolean)(((Boolean)value));
        // Example: with type PUSH_NOTIFICATIONS, enabled true, hasPushEnabled false and
        // hasPermission true, the handler returns with no state change and no callback at all;
        // turning the switch off, or any other row type, always falls through.
        if(this.settingsState.getType() == SettingSwitchType.PUSH_NOTIFICATIONS && enabled && !(((Boolean)this.hasPushEnabled.invoke())).booleanValue()) {
            if(!(((Boolean)this.hasPermission.invoke())).booleanValue()) {
                this.onRequestPermission.invoke();
            }
            return Unit.INSTANCE;
        }
        this.switchState.setValue(Boolean.valueOf(enabled));
        this.onSettingChanged.invoke(Boolean.valueOf(enabled));
        return Unit.INSTANCE;
    }
}
