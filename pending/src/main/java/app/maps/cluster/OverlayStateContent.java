package app.maps.cluster;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.i3_2;

import je0.Unit;

import overlay.OverlayModel;

import ve0.Function2;

/**
 * Replays OverlayState with the captured state; p1 is ignored and the captured flags are used
 * instead.
 */
public final class OverlayStateContent implements Function2 {
    public final OverlayModel state;
    public final int changedFlags;

    public OverlayStateContent(OverlayModel state, int changedFlags) {
        this.state = state;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        // The low bit of changedFlags is always set before the transform.
        int flags = i3_2.b(this.changedFlags | 1);
        OverlayComposables.OverlayState(this.state, composer, flags);
        return Unit.INSTANCE;
    }
}
