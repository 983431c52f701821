/*
 * Calls BoxKt.Box again with the stored modifier and flags, so a Box can be recomposed through a
 * two-argument function given a Composer.
 */
package app.ui.shared;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ModifierContent implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final int flags;

    /**
     * flags is stored as given; bit 0 is added only when invoke runs.
     */
    public ModifierContent(androidx.compose.ui.Modifier modifier, int flags) {
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {

        int intValue = ((Integer) obj2).intValue();
        // The incoming int is ignored. flags | 1 forces bit 0 before RecomposeScopeImplKt.updateChangedFlags, e.g. 4 becomes 5 and
        // 5 stays 5.
        androidx.compose.foundation.layout.BoxKt.Box(this.modifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return kotlin.Unit.INSTANCE;
    }
}
