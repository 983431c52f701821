/*
 * No-argument callback that runs the wrapped action and then sets the system bar colour on the
 * stored controller to AccentColor.DEFAULT.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import ralvolor.RalvoLorKt;

import sdk.init.AccentColor;

import lang.Unit;

import systemui.AndroidBarsController;
import systemui.BarsController;

public final class LoggingAction implements Function0 {
    public final BarsController target;
    public final Function0 action;

    public LoggingAction(AndroidBarsController target, Function0 action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // The wrapped action runs first; if it throws, the bar colour is not changed.
        this.action.invoke();
        final long color = AccentColor.DEFAULT;
        RalvoLorKt.setSystemBarsColor(this.target, color);
        return Unit.INSTANCE;
    }
}
