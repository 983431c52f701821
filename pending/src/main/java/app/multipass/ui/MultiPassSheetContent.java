/*
 * Adapts MultiPassScreenKt.MultiPassCard to a two-argument composable callback: invoke takes the
 * Composer from its first argument and renders the card with the stored expanded flag, details and
 * dismiss action.
 */
package app.multipass.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import com.alvora.tbapp.features.multipass.models.MultiPassDetails;

import je0.Unit;

import ve0.Function0;
import ve0.Function2;

public final class MultiPassSheetContent implements Function2 {
    public final boolean expanded;
    public final MultiPassDetails details;
    public final Function0 onDismiss;

    /**
     * The trailing int is not stored; only the three values the card needs are kept.
     */
    public MultiPassSheetContent(boolean expanded, MultiPassDetails multiPassDetails, Function0 function0, int i) {
        this.expanded = expanded;
        this.details = multiPassDetails;
        this.onDismiss = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // obj2 is only cast and null-checked; the flags passed on are always RecomposeScopeImplKt.updateChangedFlags(1), whatever
        // value it held.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        MultiPassScreenKt.MultiPassCard(expanded, details, onDismiss, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
