package app.ui.shared;

public final class OffsetWriter implements ve0.l_2 {
    public final int x;
    public final int y;
    public final v2.u1_2 placeable;

    public OffsetWriter(int x, int y, v2.u1_2 placeable) {
        this.placeable = placeable;
        this.x = x;
        this.y = y;
    }

    @Override
    public final Object invoke(Object obj) {
        // Places the stored placeable at the fixed x and y given at construction, through w.
        v2.u1_2.a_2.w((v2.u1_2.a_2) obj, this.placeable, this.x, this.y);
        return je0.h0_2.a;
    }
}
