package app.restaurants.list;

import androidx.compose.runtime.e2_2;

public final class FloatStateUpdater implements ve0.l_2 {
    public final e2_2 sizeState;

    public FloatStateUpdater(e2_2 sizeState) {
        this.sizeState = sizeState;
    }

    @Override
    public final Object invoke(Object value) {
        float size = ((w3.g_2) value).a;
        // Copies the float into a new w3.g_2 rather than storing the incoming instance.
        w3.g_2 dp = new w3.g_2(size);
        this.sizeState.setValue(dp);
        return je0.h0_2.a;
    }
}
