package account.ui;

import ralvolor.RalvoLorKt;

import sdk.init.x0_2;

import je0.h0_2;

import ve0.a_2;

public final class DismissAction implements a_2 {
    public final a_2 action;
    public final ef.b_2 tracker;

    public DismissAction(ef.a_2 changeTracker, a_2 action) {
        this.action = action;
        this.tracker = changeTracker;
    }

    public Object invoke() {
        // The wrapped action runs first. System bar colour is set only after it returns without
        // throwing.
        this.action.invoke();
        RalvoLorKt.setSystemBarsColor(this.tracker, x0_2.f);
        return h0_2.a;
    }
}
