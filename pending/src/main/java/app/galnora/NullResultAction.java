package app.galnora;

import androidx.compose.runtime.n4_2;

public final class NullResultAction implements ve0.a_2 {
    @Override
    public final Object invoke() {
        // Starts at -1, the value the carousel actions test for when nothing is selected.
        return n4_2.a(-1);
    }
}
