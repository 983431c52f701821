/*
 * Places the stored Placeable at an offset found at placement time. node.z is invoked with the
 * scope, and its packed result is split into x and y. Those go to v2.u1_2.a_2.C or v2.u1_2.a_2.J
 * depending on node.A.
 */
package app.ui.shared;

public final class OffsetDrawer implements kotlin.jvm.functions.Function1 {
    public final g0.n2_2 node;

    public final androidx.compose.ui.layout.Placeable placeable;

    public OffsetDrawer(g0.n2_2 node, androidx.compose.ui.layout.Placeable placeable) {
        this.node = node;
        this.placeable = placeable;
    }

    @Override
    public final Object invoke(Object obj) {
        androidx.compose.ui.layout.Placeable.PlacementScope scope = (androidx.compose.ui.layout.Placeable.PlacementScope) obj;

        g0.n2_2 node = this.node;

        // Offset packed as x in the high 32 bits and y in the low 32 bits.
        long packed = node.z.invoke(scope).a;
        boolean flag = node.A;
        androidx.compose.ui.layout.Placeable placeable = this.placeable;
        if (flag) {

            // Casting the high half keeps x's sign, and casting the masked low half restores y's
            // sign; for example, low bits 0xFFFFFFFF give y = -1.
            int x = (int) (packed >> 32);
            long yBits = packed & 4294967295L;
            v2.u1_2.a_2.C(scope, placeable, x, (int) yBits);
        } else {

            int x = (int) (packed >> 32);
            long yBits = packed & 4294967295L;
            // J takes two more arguments than C, null and 12, after the coordinates.
            v2.u1_2.a_2.J(scope, placeable, x, (int) yBits, null, 12);
        }
        return kotlin.Unit.INSTANCE;
    }
}
