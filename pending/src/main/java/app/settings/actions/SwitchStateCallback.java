/*
 * Maps a switch's nullable Boolean value onto the toggleable-state semantics of the captured
 * receiver, for use by accessibility and tests. It returns true when it sets a state and false
 * when the value is unknown.
 */
package app.settings.actions;

import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.state.ToggleableState;

import app.toggle.SwitchState;

import kotlin.jvm.functions.Function1;

public final class SwitchStateCallback implements Function1 {
    public final SemanticsPropertyReceiver receiver;

    public SwitchStateCallback(SemanticsPropertyReceiver receiver) {
        this.receiver = receiver;
    }

    // Returns whether a toggleable state could be set from the switch value.
    @Override
    public final Object invoke(Object state) {
        boolean handled = false;
        SwitchState switchState = (SwitchState) state;
        Boolean value = switchState.getValue();
        // A null value leaves the receiver's semantics unchanged and the call returns false; true
        // sets On and false sets Off.
        if (value != null) {
            ToggleableState toggleableState = value.booleanValue() ? ToggleableState.On : ToggleableState.Off;
            SemanticsPropertiesKt.setToggleableState(this.receiver, toggleableState);
            handled = true;
        }
        return Boolean.valueOf(handled);
    }
}
