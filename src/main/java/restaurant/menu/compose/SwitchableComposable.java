/*
 * Provides a Function2 composable body that composes nothing of its own: whichever branch runs, it
 * asks shouldExecute and calls skipToGroupEnd when the answer is false.
 */
package restaurant.menu.compose;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * kind selects a branch in invoke. Both branches run the same check and return Unit.INSTANCE.
 */
public final class SwitchableComposable implements Function2 {
    public final int kind;

    public SwitchableComposable(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        final Composer composer = (Composer) obj;
        final int intValue = ((Integer) obj2).intValue();
        switch (kind) {
            case 0:
                // parametersChanged is true unless the low two bits of the flags are exactly 2,
                // and the low bit is passed as flags; for example, 2 gives (false, 0) and 3 gives
                // (true, 1).
                if (!composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            default:
                if (!composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
        }
    }
}
