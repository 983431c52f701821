package app.restaurants.list;

import androidx.compose.runtime.MutableState;

public final class FloatStateUpdater implements kotlin.jvm.functions.Function1 {
    public final MutableState sizeState;

    public FloatStateUpdater(MutableState sizeState) {
        this.sizeState = sizeState;
    }

    @Override
    public final Object invoke(Object value) {
        float size = ((w3.g_2) value).a;
        // Copies the float into a new w3.g_2 rather than storing the incoming instance.
        w3.g_2 dp = new w3.g_2(size);
        this.sizeState.setValue(dp);
        return kotlin.Unit.INSTANCE;
    }
}
