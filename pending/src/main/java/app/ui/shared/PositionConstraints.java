package app.ui.shared;

public final class PositionConstraints implements ve0.l_2 {
    public final float x;

    public final float y;

    public PositionConstraints(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /**
     * Adds x and y to the inspector's properties as w3.g_2 values, under the names "x" and "y".
     */
    @Override
    public final Object invoke(Object obj) {
        y2.t2_2 inspector = (y2.t2_2) obj;

        y2.t3_2 properties = inspector.a;
        float f = this.x;
        w3.g_2 xValue = new w3.g_2(f);
        properties.b(xValue, "x");

        w3.g_2 yValue = new w3.g_2(this.y);
        properties.b(yValue, "y");
        return je0.h0_2.a;
    }
}
