package app.ui.shared;

public final class ConfigStateWriter implements ve0.l_2 {
    public final g0.w2_2 node;

    public final v2.u1_2 placeable;

    public ConfigStateWriter(g0.w2_2 node, v2.u1_2 placeable) {
        this.node = node;
        this.placeable = placeable;
    }

    @Override
    public final Object invoke(Object obj) {
        v2.u1_2.a_2 scope = (v2.u1_2.a_2) obj;

        g0.w2_2 node = this.node;

        boolean flag = node.D;
        v2.u1_2 placeable = this.placeable;
        // node.D chooses y over u. Both get node.z and node.A passed through v0, and 0.0f as the
        // last argument.
        if (flag) {
            scope.y(placeable, scope.v0(node.z), scope.v0(node.A), 0.0f);
        } else {
            scope.u(placeable, scope.v0(node.z), scope.v0(node.A), 0.0f);
        }
        return je0.h0_2.a;
    }
}
