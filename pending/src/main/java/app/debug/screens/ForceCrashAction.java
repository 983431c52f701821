package app.debug.screens;

import je0.h0_2;

import ve0.a_2;

/**
 * Only mode 0 throws. Every other mode returns without any effect.
 */
public final class ForceCrashAction implements a_2 {
    public final int mode;

    public ForceCrashAction(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                // Nothing here catches this exception, so it escapes to whoever invokes the
                // action.
                throw new RuntimeException("QA Debug: Force crash triggered by user");
            default:
                return h0_2.a;
        }
    }
}
