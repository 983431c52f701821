/*
 * Places the stored Placeable in a PlacementScope. It converts node.z and node.A through scope.v0
 * into the two position arguments and passes 0.0f last.
 */
package app.ui.shared;

public final class ConfigStateWriter implements kotlin.jvm.functions.Function1 {
    public final g0.w2_2 node;

    public final androidx.compose.ui.layout.Placeable placeable;

    public ConfigStateWriter(g0.w2_2 node, androidx.compose.ui.layout.Placeable placeable) {
        this.node = node;
        this.placeable = placeable;
    }

    @Override
    public final Object invoke(Object obj) {
        androidx.compose.ui.layout.Placeable.PlacementScope scope = (androidx.compose.ui.layout.Placeable.PlacementScope) obj;

        g0.w2_2 node = this.node;

        boolean flag = node.D;
        androidx.compose.ui.layout.Placeable placeable = this.placeable;
        // node.D is read on each invocation and picks scope.y over scope.u. Both calls get the
        // same placeable and converted values, so only the call made differs.
        if (flag) {
            scope.y(placeable, scope.v0(node.z), scope.v0(node.A), 0.0f);
        } else {
            scope.u(placeable, scope.v0(node.z), scope.v0(node.A), 0.0f);
        }
        return kotlin.Unit.INSTANCE;
    }
}
