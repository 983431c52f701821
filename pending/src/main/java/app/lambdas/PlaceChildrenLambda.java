/*
 * Measures the single measurable with field a of the given Constraints. It then calls v2.y0_2.G1
 * with the placeable's a_5 field, its b field kept at or above zero, and a new PlaceableBlock
 * wrapping the placeable with 0.
 */
package app.lambdas;

public final class PlaceChildrenLambda implements kotlin.jvm.functions.Function3 {
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        androidx.compose.ui.layout.MeasureScope measureScope = (androidx.compose.ui.layout.MeasureScope) obj;
        androidx.compose.ui.layout.Placeable measured = ((androidx.compose.ui.layout.Measurable) obj2).X(((androidx.compose.ui.unit.Constraints) obj3).a);
        // Adding 0.0f turns b into a float, and a negative b becomes 0 before reaching xe0.a_2.b.
        float height = measured.b + 0.0f;
        if (height < 0.0f) {
            height = 0.0f;
        }
        return v2.y0_2.G1(measureScope, measured.a_5, xe0.a_2.b(height), new PlaceableBlock(measured, 0));
    }
}
