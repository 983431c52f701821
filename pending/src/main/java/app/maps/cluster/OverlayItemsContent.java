/*
 * Restart lambda that re-calls OverlayComposables.OverlayItems with the captured items and
 * OverlayModel, passing the stored changed mask with its force bit set.
 */
package app.maps.cluster;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.Collection;

import kotlin.Unit;

import overlay.OverlayModel;

import kotlin.jvm.functions.Function2;

public final class OverlayItemsContent implements Function2 {
    public final Collection items;
    public final OverlayModel state;
    public final int changedFlags;

    public OverlayItemsContent(Collection items, OverlayModel state, int changedFlags) {
        this.items = items;
        this.state = state;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        // ORing in 1 forces the replayed call to run, while the remaining bits still carry the
        // caller's per-argument change state.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        OverlayComposables.OverlayItems(this.items, this.state, composer, flags);
        return Unit.INSTANCE;
    }
}
