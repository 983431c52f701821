/*
 * Reports four padding values to an InspectorInfo. Each is wrapped in w3.g_2 and stored through
 * properties.b under start, top, end and bottom, in that order.
 */
package app.ui.shared;

public final class PaddingWriter implements kotlin.jvm.functions.Function1 {
    public final float start;

    public final float top;

    public final float end;

    public final float bottom;

    /**
     * Arguments map by position: f to start, f2 to top, f3 to end and f4 to bottom.
     */
    public PaddingWriter(float f, float f2, float f3, float f4) {
        this.start = f;
        this.top = f2;
        this.end = f3;
        this.bottom = f4;
    }

    @Override
    public final Object invoke(Object obj) {
        androidx.compose.ui.platform.InspectorInfo inspector = (androidx.compose.ui.platform.InspectorInfo) obj;

        y2.t3_2 properties = inspector.a;
        float f = this.start;
        w3.g_2 startValue = new w3.g_2(f);
        properties.b(startValue, "start");

        float f2 = this.top;
        w3.g_2 topValue = new w3.g_2(f2);
        properties.b(topValue, "top");

        float f3 = this.end;
        w3.g_2 endValue = new w3.g_2(f3);
        properties.b(endValue, "end");

        float f4 = this.bottom;
        w3.g_2 bottomValue = new w3.g_2(f4);
        properties.b(bottomValue, "bottom");
        return kotlin.Unit.INSTANCE;
    }
}
