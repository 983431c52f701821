/*
 * Wraps a stored click handler as a call that takes a composer and change bits, then passes that
 * handler to forceCrashSection on every call.
 */
package app.debug.screens;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.compose.runtime.i3_2;
import androidx.compose.runtime.r_2;

/**
 * Forwards onClick to forceCrashSection. The constructor's flags argument is ignored.
 */
public final class ActionContent implements Function2 {
    public final Function0 onClick;

    public ActionContent(Function0 onClick, int flags) {
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        r_2 composer = (r_2) composerArg;
        ((Integer) changedArg).getClass();
        // The flags come from the constant 7 alone, so the value of changedArg never affects them.
        int updatedFlags = i3_2.b(7);
        DebugComposables.forceCrashSection(onClick, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
