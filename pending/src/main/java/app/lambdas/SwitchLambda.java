/*
 * Calls SwitchHelper.Switch again with every captured argument when Compose runs this as a
 * two-argument callback receiving a Composer and an int. Only the changed flags are rebuilt on
 * each call, and defaultFlags passes through unchanged.
 */
package app.lambdas;

public final class SwitchLambda implements kotlin.jvm.functions.Function2 {
    public final boolean checked;
    public final kotlin.jvm.functions.Function0 onClick;
    public final androidx.compose.runtime.internal.ComposableLambdaImpl composableLambda;
    public final androidx.compose.ui.Modifier modifier;
    public final boolean enabled;
    public final kotlin.jvm.functions.Function2 icon;
    public final androidx.compose.ui.graphics.Shape outlineShape;
    public final SwitchShape switchShape;
    public final SwitchBorder switchBorder;
    public final a0.f0_2 paddingValues;
    public final int changedFlags;
    /**
     * Passed to Switch as stored, without going through updateChangedFlags.
     */
    public final int defaultFlags;

    public SwitchLambda(boolean checked, kotlin.jvm.functions.Function0 onClick, androidx.compose.runtime.internal.ComposableLambdaImpl composableLambda, androidx.compose.ui.Modifier modifier, boolean enabled, kotlin.jvm.functions.Function2 icon, androidx.compose.ui.graphics.Shape outlineShape, SwitchShape switchShape, SwitchBorder switchBorder, a0.f0_2 paddingValues, int changedFlags, int defaultFlags) {
        this.checked = checked;
        this.onClick = onClick;
        this.composableLambda = composableLambda;
        this.modifier = modifier;
        this.enabled = enabled;
        this.icon = icon;
        this.outlineShape = outlineShape;
        this.switchShape = switchShape;
        this.switchBorder = switchBorder;
        this.paddingValues = paddingValues;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        // Bit 0 is ORed in first, so a changedFlags of 6 goes in as 7, and updateChangedFlags
        // converts the result before it reaches Switch.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // The argument order must match Switch exactly. checked and enabled are both booleans, so
        // swapping them still compiles but flips their meanings.
        SwitchHelper.Switch(this.checked, this.onClick, this.composableLambda, this.modifier, this.enabled, this.icon, this.outlineShape, this.switchShape, this.switchBorder, this.paddingValues, composer, changed, this.defaultFlags);
        return kotlin.Unit.INSTANCE;
    }
}
