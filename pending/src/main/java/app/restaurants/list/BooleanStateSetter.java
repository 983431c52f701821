package app.restaurants.list;

import androidx.compose.runtime.e2_2;

public final class BooleanStateSetter implements ve0.l_2 {
    public final e2_2 visibleState;

    public BooleanStateSetter(e2_2 visibleState) {
        this.visibleState = visibleState;
    }

    @Override
    public final Object invoke(Object value) {
        Boolean visible = (Boolean) value;
        // Unboxing throws on null, so a null value never reaches visibleState.
        visible.booleanValue();
        this.visibleState.setValue(visible);
        return je0.h0_2.a;
    }
}
