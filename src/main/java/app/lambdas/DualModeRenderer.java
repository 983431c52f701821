/*
 * Function2 with two modes picked by constructor. Mode 0 forwards stored data to a Function3
 * renderer with a forced flag. Mode 1 draws a title bar whose icon button calls dismiss3 on
 * RestaurantAboutCallbacks. Mode 1 also honours the incoming flags so it can skip, and it
 * remembers the click action in the composition.
 */
package app.lambdas;

import app.ui.compose2.ComposeUiUtilsKt;
import app.ui.form2.HeaderBarsKt;
import app.restaurant.about.RestaurantAboutCallbacks;

public final class DualModeRenderer implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final Object payload;
    public final Object secondary;

    /**
     * The int argument is not used. This constructor always selects kind 0.
     */
    public DualModeRenderer(kotlin.jvm.functions.Function3 renderer, Object data, int dummy) {
        this.kind = 0;
        this.payload = renderer;
        this.secondary = data;
    }

    /**
     * This constructor always selects kind 1.
     */
    public DualModeRenderer(String title, RestaurantAboutCallbacks onValueChange) {
        this.kind = 1;
        this.payload = title;
        this.secondary = onValueChange;
    }

    @Override
    public final Object invoke(Object slotTable, Object changedFlags) {
        switch (kind) {
            case 0: {
                kotlin.jvm.functions.Function3 renderer = (kotlin.jvm.functions.Function3) payload;
                Object data = secondary;
                androidx.compose.runtime.Composer theSlotTable = (androidx.compose.runtime.Composer) slotTable;
                // Mode 0 ignores the incoming flags and always passes only the force bit.
                int realChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                renderer.invoke(data, theSlotTable, realChanged);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                String title = (String) payload;
                RestaurantAboutCallbacks onValueChange = (RestaurantAboutCallbacks) secondary;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) slotTable;
                // The second argument must be a boxed Integer in this mode.
                int changed = ((Integer) changedFlags).intValue();
                // The call runs when the low two bits are not 2. For example, changed 2 passes
                // false and 0, and changed 3 passes true and 1.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Reuse the remembered click action unless the callbacks changed
                    boolean invalid = composer.changedInstance(onValueChange);
                    Object onClick = composer.rememberedValue();
                    // When rememberedValue returns Composer.Empty, a new action is created and stored with
                    // updateRememberedValue. This means the first pass always creates one.
                    if (invalid || onClick == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        // The lambda captures onValueChange. If it were not replaced when the
                        // instance changes, dismiss3 would run on the old callbacks.
                        onClick = (kotlin.jvm.functions.Function0) () -> { onValueChange.dismiss3(); return kotlin.Unit.INSTANCE; };
                        composer.updateRememberedValue(onClick);
                    }
                    // The icon button is rebuilt each time this branch runs, but it receives the
                    // remembered onClick rather than a new lambda.
                    HeaderBarsKt.drawTitleBar(null, title, 0.0f, ComposeUiUtilsKt.iconButton(com.alvora.tbapp.R.drawable.ic_arrow_right_pie, (kotlin.jvm.functions.Function0) onClick, true), null, null, null, composer, 0, 117);
                } else {
                    // Skipping leaves the group's previous output in place, so the title bar is
                    // not rebuilt.
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
