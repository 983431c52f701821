package app.ui.shared;

public final class LayoutContent implements ve0.l_2 {
    public final v2.u1_2 placeable;

    public final v2.v0_2 measurable;

    public final v2.y0_2 measureScope;

    public final int width;

    public final int height;

    public final g0.r_2 policy;

    public LayoutContent(v2.u1_2 placeable, v2.v0_2 measurable, v2.y0_2 measureScope, int width, int height, g0.r_2 policy) {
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
        v2.u1_2.a_2 scope = (v2.u1_2.a_2) obj;

        v2.y0_2 measureScope = this.measureScope;
        w3.r_2 layoutDirection = measureScope.getLayoutDirection();
        x1.d_2 alignment = this.policy.a;

        // width, height and the policy's alignment are passed unchanged to g0.n_2.b, with the
        // measurable and direction.
        g0.n_2.b(scope, this.placeable, this.measurable, layoutDirection, this.width, this.height, alignment);
        return je0.h0_2.a;
    }
}
