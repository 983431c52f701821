/*
 * Places one measured child when a placement scope runs it. The stored placeable and measurable,
 * the given width and height, the policy's alignment and the current layout direction all go to
 * g0.n_2.b.
 */
package app.ui.shared;

public final class LayoutContent implements kotlin.jvm.functions.Function1 {
    public final androidx.compose.ui.layout.Placeable placeable;

    public final androidx.compose.ui.layout.Measurable measurable;

    public final androidx.compose.ui.layout.MeasureScope measureScope;

    public final int width;

    public final int height;

    public final g0.r_2 policy;

    public LayoutContent(androidx.compose.ui.layout.Placeable placeable, androidx.compose.ui.layout.Measurable measurable, androidx.compose.ui.layout.MeasureScope measureScope, int width, int height, g0.r_2 policy) {
        this.placeable = placeable;
        this.measurable = measurable;
        this.measureScope = measureScope;
        this.width = width;
        this.height = height;
        this.policy = policy;
    }

    /**
     * Layout direction is read from measureScope at placement time, not at construction.
     */
    @Override
    public final Object invoke(Object obj) {
        // The argument must be a PlacementScope, or the cast throws ClassCastException.
        androidx.compose.ui.layout.Placeable.PlacementScope scope = (androidx.compose.ui.layout.Placeable.PlacementScope) obj;

        androidx.compose.ui.layout.MeasureScope measureScope = this.measureScope;
        androidx.compose.ui.unit.LayoutDirection layoutDirection = measureScope.getLayoutDirection();
        // Only field a of the policy is used, and it is read on each run rather than copied in the
        // constructor.
        androidx.compose.ui.Alignment alignment = this.policy.a;

        // width, height and the policy's alignment are passed unchanged to g0.n_2.b, with the
        // measurable and direction.
        g0.n_2.b(scope, this.placeable, this.measurable, layoutDirection, this.width, this.height, alignment);
        // Unit is returned once g0.n_2.b has finished.
        return kotlin.Unit.INSTANCE;
    }
}
