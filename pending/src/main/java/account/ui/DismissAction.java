/*
 * Callback that runs a wrapped action and then sets the system bar color through the stored
 * SystemUiController to x0_2.f.
 */
package account.ui;

import com.google.accompanist.systemuicontroller.SystemUiController;

import ralvolor.RalvoLorKt;

import sdk.init.x0_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class DismissAction implements Function0 {
    public final Function0 action;
    public final SystemUiController tracker;

    public DismissAction(SystemUiController changeTracker, Function0 action) {
        this.action = action;
        this.tracker = changeTracker;
    }

    public Object invoke() {
        this.action.invoke();
        // This runs only if action returns normally, so an exception from action leaves the bars
        // unchanged.
        RalvoLorKt.setSystemBarsColor(this.tracker, x0_2.f);
        return Unit.INSTANCE;
    }
}
