/*
 * Replays one y8_2.a call with the boolean, callback, modifier and composable lambda captured at
 * construction. invoke uses its first argument as the composer and never reads its second.
 */
package app.lambdas;

import app.lambdas.y8_2;

/**
 * Stores the arguments of one y8_2.a call so that the call can be made again.
 */
public final class SwitchWrapper implements kotlin.jvm.functions.Function2 {
    public final boolean enabled;
    public final kotlin.jvm.functions.Function1 onClick;
    public final androidx.compose.ui.Modifier modifier;
    public final androidx.compose.runtime.internal.ComposableLambdaImpl shape;
    public final int changedBits;
    public final int defaultBits;

    /**
     * Arguments are stored as given, and the two masks stay raw until invoke.
     */
    public SwitchWrapper(boolean enabled, kotlin.jvm.functions.Function1 onClick, androidx.compose.ui.Modifier modifier,
                        androidx.compose.runtime.internal.ComposableLambdaImpl shape,
                        int changedBits, int defaultBits) {
        this.enabled = enabled;
        this.onClick = onClick;
        this.modifier = modifier;
        this.shape = shape;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object slotTable, Object changedFlags) {
        // A first argument that is not a Composer makes this cast throw ClassCastException.
        androidx.compose.runtime.Composer theSlotTable = (androidx.compose.runtime.Composer) slotTable;
        // Bit 0 is forced on. For example, changedBits 0 becomes 1. defaultBits is passed through
        // unchanged.
        int realChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
        int unset = defaultBits;
        // The stored values keep their constructor order, and the composer sits between shape and
        // the two masks.
        y8_2.a(enabled, onClick, modifier, shape, theSlotTable, realChanged, unset);
        return kotlin.Unit.INSTANCE;
    }
}
