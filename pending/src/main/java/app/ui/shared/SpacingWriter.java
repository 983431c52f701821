/*
 * Holds two floats and, when run with an InspectorInfo, adds them as two named properties on that
 * inspector.
 */
package app.ui.shared;

public final class SpacingWriter implements kotlin.jvm.functions.Function1 {
    public final float horizontal;

    public final float vertical;

    /**
     * The first argument becomes horizontal and the second vertical, so swapping them swaps the
     * two recorded values.
     */
    public SpacingWriter(float f, float f2) {
        this.horizontal = f;
        this.vertical = f2;
    }

    @Override
    public final Object invoke(Object obj) {
        // Records horizontal and vertical as w3.g_2 values under those names on the inspector.
        androidx.compose.ui.platform.InspectorInfo inspector = (androidx.compose.ui.platform.InspectorInfo) obj;

        y2.t3_2 properties = inspector.a;
        float f = this.horizontal;
        w3.g_2 horizontalValue = new w3.g_2(f);
        properties.b(horizontalValue, "horizontal");

        float f2 = this.vertical;
        w3.g_2 verticalValue = new w3.g_2(f2);
        properties.b(verticalValue, "vertical");
        // Both properties are added before Unit is returned.
        return kotlin.Unit.INSTANCE;
    }
}
