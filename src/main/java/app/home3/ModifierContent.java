/*
 * Restart lambda that calls NavigationTitles.Title again with the stored modifier. The
 * constructor's int is dropped, and the flags always come from updateChangedFlags(55).
 */
package app.home3;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

public final class ModifierContent implements Function2 {
    public final Modifier modifier;

    public ModifierContent(Modifier modifier, int i) {
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(55);
        NavigationTitles.Title(this.modifier, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
