/*
 * Adapts SearchBarKt.SearchField into a two-argument Compose lambda, storing the modifier, width,
 * label text, click handler and flag bits for the call.
 */
package app.search.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ui.Modifier2;

public final class LabeledButtonComposable implements Function2 {

    public final Modifier2 modifier;
    public final float width;
    public final String label;
    public final Function0 onClick;
    public final int flags;

    public LabeledButtonComposable(Modifier2 modifier2, float f, String str, Function0 function0, int i) {
        modifier = modifier2;
        width = f;
        label = str;
        onClick = function0;
        flags = i;
        }

    @Override
    public final Object invoke(Object composer, Object changed) {
                ((Integer) changed).intValue();
                // The stored flags go through with bit 0 set before being passed to
                // updateChangedFlags, so 2 becomes 3 and 3 stays 3.
                SearchBarKt.SearchField(modifier, width, label, onClick, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
        }
    }
