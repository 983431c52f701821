package app.ui.shared;

public final class DrawStateWriter implements ve0.l_2 {
    public final v2.u1_2 placeable;

    public final g0.k2_2 node;

    public DrawStateWriter(g0.k2_2 node, v2.u1_2 placeable) {
        this.placeable = placeable;
        this.node = node;
    }

    @Override
    public final Object invoke(Object obj) {
        v2.u1_2.a_2 scope = (v2.u1_2.a_2) obj;

        g0.k2_2 node = this.node;
        boolean flag = node.B;
        v2.u1_2 placeable = this.placeable;
        // node.B chooses y over u. Both get node.z and node.A passed through v0, and 0.0f as the
        // last argument.
        if (flag) {
            scope.y(placeable, scope.v0(node.z), scope.v0(node.A), 0.0f);
        } else {
            scope.u(placeable, scope.v0(node.z), scope.v0(node.A), 0.0f);
        }
        return je0.h0_2.a;
    }
}
