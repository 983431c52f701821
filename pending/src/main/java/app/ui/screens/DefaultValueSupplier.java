/*
 * Supplies a fixed default value chosen by variant. Variant 0 returns
 * SelectionColorsKt.DefaultSelectionColors.
 */
package app.ui.screens;

import androidx.compose.runtime.n4_2;

public final class DefaultValueSupplier implements kotlin.jvm.functions.Function0 {
    public final int variant;

    public DefaultValueSupplier(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return SelectionColorsKt.DefaultSelectionColors;
            // Every other variant, negative ones included, returns n4_2.a(0).
            default:
                return n4_2.a(0);
        }
    }
}
