package app.reorder.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Lambda wrapper for the review submitted dialog composable.
 */
public final class ActionLambda implements Function2 {
    /**
     * Captured dismiss callback and flags, reused on every recomposition.
     */
    public final Function0 onDismiss;
    public final int flags;

    /**
     * Creates a new ActionLambda.
     *
     * @param onDismiss Callback when the dialog is dismissed.
     * @param flags Compose change flags.
     */
    public ActionLambda(Function0 onDismiss, int flags) {
        this.onDismiss = onDismiss;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        ((Number)changedArg).intValue();
        // Bit 0 is always forced on before RecomposeScopeImplKt.updateChangedFlags; for example, stored flags 4 become 5.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        ReorderComponentsKt.ReviewSubmittedDialog(this.onDismiss, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
