/*
 * Restart lambda for OverlayComposables.OverlayPartial. It holds the same items, four callbacks
 * and two slots as the full variant, but only one flag word, so OverlayPartial receives a single
 * mask.
 */
package app.maps.cluster;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.Collection;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class OverlayPartialContent implements Function2 {
    public final Collection items;
    public final Function1 callbackOne;
    public final Function1 callbackTwo;
    public final Function1 callbackThree;
    public final Function1 callbackFour;
    public final Function3 slotOne;
    public final Function3 slotTwo;
    /**
     * This is the mask captured from the original call and is the only one forwarded, with the
     * force bit added.
     */
    public final int changedFlags;

    public OverlayPartialContent(
            Collection items,
            Function1 callbackOne,
            Function1 callbackTwo,
            Function1 callbackThree,
            Function1 callbackFour,
            Function3 slotOne,
            Function3 slotTwo,
            int changedFlags) {
        this.items = items;
        this.callbackOne = callbackOne;
        this.callbackTwo = callbackTwo;
        this.callbackThree = callbackThree;
        this.callbackFour = callbackFour;
        this.slotOne = slotOne;
        this.slotTwo = slotTwo;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        // The per-argument bits are kept and bit 0 is set. For example, a mask of 0 still yields a
        // call that forces OverlayPartial to recompose although nothing was marked changed.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        OverlayComposables.OverlayPartial(
                this.items,
                this.callbackOne,
                this.callbackTwo,
                this.callbackThree,
                this.callbackFour,
                this.slotOne,
                this.slotTwo,
                composer,
                flags
        );
        return Unit.INSTANCE;
    }
}
