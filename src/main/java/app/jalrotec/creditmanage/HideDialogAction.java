/*
 * Each invoke writes false into the captured visibility MutableState; repeated calls simply leave
 * it false.
 */
package app.jalrotec.creditmanage;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HideDialogAction implements Function0 {
    public final MutableState $isVisible$delegate;

    public HideDialogAction(MutableState mutableState) {
        this.$isVisible$delegate = mutableState;
    }

    @Override
    public final Object invoke() {
        this.$isVisible$delegate.setValue(false);
        return Unit.INSTANCE;
    }
}
