package app.debug.screens;

import je0.h0_2;

import ve0.a_2;
import ve0.l_2;

/**
 * Sends the "production" string to the selection callback.
 */
public final class ProductionEnvironmentAction implements a_2 {
    public final l_2 onSelect;

    public ProductionEnvironmentAction(l_2 onSelect) {
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke() {
        // This is the sibling of EnvironmentAction kind 0, which sends "development".
        onSelect.invoke("production");
        return h0_2.a;
    }
}
