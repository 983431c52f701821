/*
 * Mode 0 throws a RuntimeException on invoke, crashing the caller unless it is caught. Every other
 * mode does nothing and returns Unit.
 */
package app.debug.screens;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
public final class ForceCrashAction implements Function0 {
    public final int mode;

    public ForceCrashAction(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                throw new RuntimeException("QA Debug: Force crash triggered by user");
            default:
                return Unit.INSTANCE;
        }
    }
}
