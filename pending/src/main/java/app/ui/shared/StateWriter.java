package app.ui.shared;

public final class StateWriter implements ve0.l_2 {
    public final v2.u1_2 placeable;

    public StateWriter(v2.u1_2 placeable) {
        this.placeable = placeable;
    }

    @Override
    public final Object invoke(Object obj) {

        // Always places at (0, 0) through z, whatever the placeable's size.
        v2.u1_2.a_2.z((v2.u1_2.a_2) obj, this.placeable, 0, 0);
        return je0.h0_2.a;
    }
}
