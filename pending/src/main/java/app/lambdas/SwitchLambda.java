package app.lambdas;

/**
 * Runs SwitchHelper.Switch again with the captured arguments and the supplied composer.
 */
public final class SwitchLambda implements ve0.p_2 {
    public final boolean checked;
    public final ve0.a_2 onClick;
    public final q1.j_2 composableLambda;
    public final x1.j_2 modifier;
    public final boolean enabled;
    public final ve0.p_2 icon;
    public final e2.g2_2 outlineShape;
    public final SwitchShape switchShape;
    public final SwitchBorder switchBorder;
    public final a0.f0_2 paddingValues;
    public final int changedFlags;
    public final int defaultFlags;

    public SwitchLambda(boolean checked, ve0.a_2 onClick, q1.j_2 composableLambda, x1.j_2 modifier, boolean enabled, ve0.p_2 icon, e2.g2_2 outlineShape, SwitchShape switchShape, SwitchBorder switchBorder, a0.f0_2 paddingValues, int changedFlags, int defaultFlags) {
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
        androidx.compose.runtime.r_2 composer = (androidx.compose.runtime.r_2) obj;
        ((Number) obj2).intValue();
        // Bit 0 is forced on in changedFlags; defaultFlags stays as captured.
        int changed = androidx.compose.runtime.i3_2.b(this.changedFlags | 1);
        // Order must follow Switch's signature. The composer goes between paddingValues and the
        // two flag words; checked and enabled are both boolean, so swapping them still compiles.
        SwitchHelper.Switch(this.checked, this.onClick, this.composableLambda, this.modifier, this.enabled, this.icon, this.outlineShape, this.switchShape, this.switchBorder, this.paddingValues, composer, changed, this.defaultFlags);
        return je0.h0_2.a;
    }
}
