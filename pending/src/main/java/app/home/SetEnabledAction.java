package app.home;

import callbacks.ToggleControl;

import je0.h0_2;

public final class SetEnabledAction implements ve0.a_2 {
    public final HomeState host;

    public SetEnabledAction(HomeState homeState) {
        this.host = homeState;
    }

    @Override
    public final Object invoke() {
        HomeState homeState = this.host;
        ToggleControl toggleControl = homeState.toggle;
        // Enabled only with multi-select on and a count above 1. A count of exactly 1 still
        // disables it.
        boolean enabled = false;
        if (homeState.multiSelect) {
            if (homeState.count() > 1) {
                enabled = true;
            }
        }
        toggleControl.setEnabled(enabled);
        return h0_2.a;
    }
}
