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
        // Places the stored placeable at the fixed x and y through w.
        v2.u1_2.a_2.w((androidx.compose.ui.layout.Placeable.PlacementScope) obj, this.placeable, this.x, this.y);
        return kotlin.Unit.INSTANCE;
    }
}
