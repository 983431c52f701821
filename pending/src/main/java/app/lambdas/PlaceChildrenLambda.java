package app.lambdas;

public final class PlaceChildrenLambda implements ve0.q_2 {
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        v2.y0_2 measureScope = (v2.y0_2) obj;
        v2.u1_2 measured = ((v2.v0_2) obj2).X(((w3.a_2) obj3).a);
        float height = measured.b + 0.0f;
        // Adding 0.0f leaves the height as measured. A negative height is floored at zero before
        // xe0.a_2.b.
        if (height < 0.0f) {
            height = 0.0f;
        }
        return v2.y0_2.G1(measureScope, measured.a_5, xe0.a_2.b(height), new PlaceableBlock(measured, 0));
    }
}
