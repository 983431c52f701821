package app.ui.shared;

public final class SpacingWriter implements ve0.l_2 {
    public final float horizontal;

    public final float vertical;

    public SpacingWriter(float f, float f2) {
        this.horizontal = f;
        this.vertical = f2;
    }

    @Override
    public final Object invoke(Object obj) {
        // Records horizontal and vertical as w3.g_2 values under those names on the inspector.
        y2.t2_2 inspector = (y2.t2_2) obj;

        y2.t3_2 properties = inspector.a;
        float f = this.horizontal;
        w3.g_2 horizontalValue = new w3.g_2(f);
        properties.b(horizontalValue, "horizontal");

        float f2 = this.vertical;
        w3.g_2 verticalValue = new w3.g_2(f2);
        properties.b(verticalValue, "vertical");
        return je0.h0_2.a;
    }
}
