/*
 * Places the stored Placeable at the fixed (x, y) with zIndex 0 through placeRelative, so x is
 * mirrored when the layout runs right to left.
 */
package app.ui.shared;

public final class PositionWriter implements kotlin.jvm.functions.Function1 {
    public final androidx.compose.ui.layout.Placeable placeable;

    public final int x;

    public final int y;

    public PositionWriter(int x, int y, androidx.compose.ui.layout.Placeable placeable) {
        this.placeable = placeable;
        this.x = x;
        this.y = y;
    }

    @Override
    public final Object invoke(Object obj) {
        ((androidx.compose.ui.layout.Placeable.PlacementScope) obj).placeRelative(this.placeable, this.x, this.y, 0.0f);
        return kotlin.Unit.INSTANCE;
    }
}
