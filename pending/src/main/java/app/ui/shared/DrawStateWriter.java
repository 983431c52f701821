/*
 * Places the stored Placeable in a PlacementScope. It converts node.z and node.A through scope.v0
 * into the two position arguments and passes 0.0f last.
 */
package app.ui.shared;

public final class DrawStateWriter implements kotlin.jvm.functions.Function1 {
    public final androidx.compose.ui.layout.Placeable placeable;

    public final g0.k2_2 node;

    public DrawStateWriter(g0.k2_2 node, androidx.compose.ui.layout.Placeable placeable) {
        this.placeable = placeable;
        this.node = node;
    }

    @Override
    public final Object invoke(Object obj) {
        androidx.compose.ui.layout.Placeable.PlacementScope scope = (androidx.compose.ui.layout.Placeable.PlacementScope) obj;

        g0.k2_2 node = this.node;
        boolean flag = node.B;
        androidx.compose.ui.layout.Placeable placeable = this.placeable;
        // node.B is read on each invocation and picks scope.y over scope.u. Both calls get the
        // same placeable, converted values and 0.0f.
        if (flag) {
            scope.y(placeable, scope.v0(node.z), scope.v0(node.A), 0.0f);
        } else {
            scope.u(placeable, scope.v0(node.z), scope.v0(node.A), 0.0f);
        }
        return kotlin.Unit.INSTANCE;
    }
}
