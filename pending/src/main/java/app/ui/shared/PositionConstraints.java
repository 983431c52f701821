package app.ui.shared;

public final class PositionConstraints implements kotlin.jvm.functions.Function1 {
    public final float x;

    public final float y;

    public PositionConstraints(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /**
     * Adds x and y to the inspector's properties as androidx.compose.ui.unit.Dp values, under the names "x" and "y".
     */
    @Override
    public final Object invoke(Object obj) {
        androidx.compose.ui.platform.InspectorInfo inspector = (androidx.compose.ui.platform.InspectorInfo) obj;

        y2.t3_2 properties = inspector.a;
        float f = this.x;
        w3.g_2 xValue = new w3.g_2(f);
        properties.b(xValue, "x");

        w3.g_2 yValue = new w3.g_2(this.y);
        properties.b(yValue, "y");
        return kotlin.Unit.INSTANCE;
    }
}
