/*
 * Places the stored Placeable at (x, y) with zIndex 0 through placeRelative, which mirrors x in
 * right-to-left layouts.
 */
package app.ui.shared;

public final class OffsetWriter implements kotlin.jvm.functions.Function1 {
    public final int x;
    public final int y;
    public final androidx.compose.ui.layout.Placeable placeable;

    public OffsetWriter(int x, int y, androidx.compose.ui.layout.Placeable placeable) {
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
