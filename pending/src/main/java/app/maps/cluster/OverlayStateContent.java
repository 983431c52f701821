/*
 * Restart lambda that replays OverlayComposables.OverlayState with the captured model and the
 * stored changed mask, adding the force bit so the replay is not skipped.
 */
package app.maps.cluster;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import overlay.OverlayModel;

import kotlin.jvm.functions.Function2;

public final class OverlayStateContent implements Function2 {
    public final OverlayModel state;
    /**
     * These bits come from the first call and are reused on every replay.
     */
    public final int changedFlags;

    public OverlayStateContent(OverlayModel state, int changedFlags) {
        this.state = state;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        OverlayComposables.OverlayState(this.state, composer, flags);
        return Unit.INSTANCE;
    }
}
