/*
 * Composable lambda whose kind field picks what to draw with the stored no-argument callback. Kind
 * 0 draws AddPrivateAddressUiKt.SearchInMapButton, and every other kind draws
 * EmptySearchScreen.showEmptySearch.
 */
package app.address;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.restaurant.search.EmptySearchScreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeLambdaWrapper implements Function2 {
    public final int kind;
    public final Function0 content;

    public ComposeLambdaWrapper(int i, int kind, Function0 content) {
        this.kind = kind;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int selected = kind;
        androidx.compose.runtime.r_2 composer = (androidx.compose.runtime.r_2) obj;
        ((Integer) obj2).getClass();
        // Only 0 is matched explicitly; kind 1, or any other value, falls to the default branch.
        switch (selected) {
            case 0: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                AddPrivateAddressUiKt.SearchInMapButton(content, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                // The two branches forward different fixed flag values, 1 for the button and 7
                // here, and neither uses the caller's flags.
                int changed = RecomposeScopeImplKt.updateChangedFlags(7);
                app.restaurant.search.EmptySearchScreen.showEmptySearch(content, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
