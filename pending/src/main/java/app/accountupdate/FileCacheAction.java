/*
 * Runs one of two no-argument actions, picked by kind. Kind 0 treats target as an
 * UpdateUserDetailsBaseViewModel and sends it the Submit event. Any other kind treats target as a
 * File and removes its absolute path from o0_2.d.
 */
package app.accountupdate;

import java.io.File;

import activation.update.UpdateUserDetailsBaseViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import update.presentation.UpdateUserDetailsEvent;
import z5.o0_2;

public final class FileCacheAction implements Function0 {
    public final int kind;
    public final Object target;

    public FileCacheAction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        // Every kind except 0 takes the default branch, so target must match the kind or the cast
        // throws ClassCastException.
        switch (this.kind) {
            case 0:
                ((UpdateUserDetailsBaseViewModel) this.target).onAction(UpdateUserDetailsEvent.Submit.INSTANCE);
                return Unit.INSTANCE;
            default:
                File file = (File) this.target;
                // The removal runs while holding the o0_2.e monitor, so it is serialized with any
                // other code that synchronizes on that same object.
                synchronized (o0_2.e) {
                    o0_2.d.remove(file.getAbsolutePath());
                }
                return Unit.INSTANCE;
        }
    }
}
