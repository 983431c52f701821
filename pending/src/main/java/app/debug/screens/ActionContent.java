package app.debug.screens;

import androidx.compose.runtime.i3_2;
import androidx.compose.runtime.r_2;

import je0.h0_2;

import ve0.a_2;
import ve0.p_2;

/**
 * Forwards onClick to forceCrashSection. The constructor's flags argument is ignored.
 */
public final class ActionContent implements p_2 {
    public final a_2 onClick;

    public ActionContent(a_2 onClick, int flags) {
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        r_2 composer = (r_2) composerArg;
        ((Integer) changedArg).getClass();
        int updatedFlags = i3_2.b(7);
        DebugComposables.forceCrashSection(onClick, composer, updatedFlags);
        return h0_2.a;
    }
}
