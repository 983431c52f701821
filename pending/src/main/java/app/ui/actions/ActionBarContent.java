/*
 * Bridges a five-argument call to AddressSearchJob.ActionBar. It casts the arguments, folds the
 * composer's change checks for state, model and onClick into the flag word, then either runs
 * ActionBar or skips the whole group.
 */
package app.ui.actions;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function5;

public final class ActionBarContent implements Function5 {

    @Override
    public final Object invoke(Object o0, Object o1, Object o2, Object o3, Object o4) {
        s0.h_2 state = (s0.h_2) o0;
        w0.i_2 model = (w0.i_2) o1;
        Function0 onClick = (Function0) o2;
        Composer composer = (Composer) o3;
        int flags = (Integer) o4;
        // Marks each parameter as changed or unchanged for recomposition.
        if ((flags & 6) == 0) {
            // This runs only when the bits worth 2 and 4 are both clear, and bit 8 picks
            // changedInstance over changed. Example: flags 0 with a changed state gives flags 4,
            // and with an unchanged state gives 2.
            flags |= ((flags & 8) == 0 ? composer.changed(state) : composer.changedInstance(state)) ? 4 : 2;
        }
        if ((flags & 48) == 0) {
            flags |= ((flags & 64) == 0 ? composer.changed(model) : composer.changedInstance(model)) ? 32 : 16;
        }
        if ((flags & 384) == 0) {
            flags |= composer.changedInstance(onClick) ? 256 : 128;
        }
        // The first argument is false only when flags & 1171 equals exactly 1170, that is 2 + 16 +
        // 128 + 1024 set and bit 1 clear.
        if (composer.shouldExecute(((flags & 1171) != 1170), (flags & 1))) {
            // Masking with 1022 keeps only the bits worth 2 through 512.
            AddressSearchJob.ActionBar(state, model, onClick, composer, flags & 1022);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
