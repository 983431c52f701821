/*
 * Holds an expanded flag and a toggle callback so that a Composer call can render RetryContent
 * with them; invoke does nothing with the incoming changed value except its Integer cast.
 */
package app.multipass.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import je0.Unit;

import ve0.Function0;
import ve0.Function2;

public final class MultiPassToggleContent implements Function2 {
    /**
     * Passed to RetryContent as given on every invoke; neither field can change after the
     * constructor because both are final.
     */
    public final boolean expanded;
    public final Function0 onToggle;

    /**
     * The leading int argument is ignored.
     */
    public MultiPassToggleContent(int i, Function0 function0, boolean expanded) {
        this.expanded = expanded;
        this.onToggle = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // obj2 is only cast and null-checked; RetryContent always receives RecomposeScopeImplKt.updateChangedFlags(1) as flags.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        MultiPassScreenKt.RetryContent(expanded, onToggle, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
