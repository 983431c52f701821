package app.jalrotec.creditmanage;

import androidx.compose.runtime.e2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Only ever sets the flag to false, so repeated calls leave the same state.
 */
public final class HideDialogAction implements Function0 {
    public final e2_2 $isVisible$delegate;

    public HideDialogAction(e2_2 mutableState) {
        this.$isVisible$delegate = mutableState;
    }

    @Override
    public final Object invoke() {
        this.$isVisible$delegate.setValue(false);
        return Unit.INSTANCE;
    }
}
