package app.debug.screens;

import androidx.compose.runtime.e2_2;

import je0.h0_2;

import ve0.a_2;

/**
 * The constructor takes (target, kind). Kind 0 needs an e2_2, and any other kind needs an a_2.
 */
public final class ShowFlagAction implements a_2 {
    public final int kind;
    public final Object target;

    public ShowFlagAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                ((e2_2) target).setValue(Boolean.TRUE);
                return h0_2.a;
            default:
                ((a_2) target).invoke();
                return h0_2.a;
        }
    }
}
