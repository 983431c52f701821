/*
 * Sets the HomeState's toggle control enabled only when multi-select is on and count() is above
 * one; in every other case it is disabled, so each call sets the state afresh.
 */
package app.home;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import callbacks.ToggleControl;

public final class SetEnabledAction implements Function0 {
    public final HomeState host;

    public SetEnabledAction(HomeState homeState) {
        this.host = homeState;
    }

    @Override
    public final Object invoke() {
        HomeState homeState = this.host;
        ToggleControl toggleControl = homeState.toggle;
        boolean enabled = false;
        if (homeState.multiSelect) {
            // For example, multiSelect true with count() 1 leaves enabled false, while count() 2
            // sets it true.
            if (homeState.count() > 1) {
                enabled = true;
            }
        }
        toggleControl.setEnabled(enabled);
        return Unit.INSTANCE;
    }
}
