package app.ui.shared;

public final class NoOpConsumer implements ve0.l_2 {
    @Override
    public final Object invoke(Object obj) {
        v2.u1_2.a_2 placementScope = (v2.u1_2.a_2) obj;
        return je0.h0_2.a;
    }
}
