/*
 * Replays LocationItemRow with the captured item, enabled flag and click callback when invoked
 * with a Composer.
 */
package onboarding.location.compose;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import autocomplete.AutoCompleteItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionContentWrapper implements Function2 {
    public final boolean enabled;
    public final AutoCompleteItem.LocationItem state;
    public final Function0 onClick;

    public ActionContentWrapper(AutoCompleteItem.LocationItem state, boolean enabled, Function0 onClick, int changed) {
        this.state = state;
        this.enabled = enabled;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composerFactory = (Composer) obj;
        ((Number) obj2).intValue();
        // The int passed to invoke is discarded, and the mask handed on is built from the force
        // bit 1 alone rather than from the caller's original mask.
        LocationOnboardingKt.LocationItemRow(this.state, this.enabled, this.onClick, composerFactory, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
