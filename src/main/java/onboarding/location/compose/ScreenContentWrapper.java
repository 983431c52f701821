/*
 * Replays UseCurrentLocationButton with the captured enabled flag and click callback when invoked
 * with a Composer.
 */
package onboarding.location.compose;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenContentWrapper implements Function2 {
    public final boolean enabled;
    public final Function0 onClick;

    public ScreenContentWrapper(int changed, Function0 onClick, boolean enabled) {
        this.enabled = enabled;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composerFactory = (Composer) obj;
        ((Number) obj2).intValue();
        // The caller's int mask is discarded, and only the force bit 1 is passed on, rather than
        // the caller's original mask.
        LocationOnboardingKt.UseCurrentLocationButton(this.enabled, this.onClick, composerFactory, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
