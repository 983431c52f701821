/*
 * Restart lambda for OverlayComposables.OverlayFull. It captures the item collection, four
 * one-argument callbacks, two three-argument slot composables and two flag words. When invoked
 * with a Composer, it re-calls OverlayFull with them, keeping the caller's changed mask instead of
 * a fixed one.
 */
package app.maps.cluster;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.Collection;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class OverlayFullContent implements Function2 {
    public final Collection items;
    public final Function1 callbackOne;
    public final Function1 callbackTwo;
    public final Function1 callbackThree;
    public final Function1 callbackFour;
    public final Function3 slotOne;
    public final Function3 slotTwo;
    /**
     * This is the changed mask from the original call; bit 0 is ORed in on replay to force
     * recomposition.
     */
    public final int changedFlags;
    /**
     * This is passed to OverlayFull as is, unlike changedFlags.
     */
    public final int extraFlags;

    public OverlayFullContent(
            Collection items,
            Function1 callbackOne,
            Function1 callbackTwo,
            Function1 callbackThree,
            Function1 callbackFour,
            Function3 slotOne,
            Function3 slotTwo,
            int changedFlags,
            int extraFlags) {
        this.items = items;
        this.callbackOne = callbackOne;
        this.callbackTwo = callbackTwo;
        this.callbackThree = callbackThree;
        this.callbackFour = callbackFour;
        this.slotOne = slotOne;
        this.slotTwo = slotTwo;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        // For example, a changedFlags of 0b100 is sent as updateChangedFlags(0b101). The force bit
        // is added while the caller's per-argument bits are kept in the form updateChangedFlags
        // produces.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        OverlayComposables.OverlayFull(
                this.items,
                this.callbackOne,
                this.callbackTwo,
                this.callbackThree,
                this.callbackFour,
                this.slotOne,
                this.slotTwo,
                composer,
                flags,
                this.extraFlags
        );
        return Unit.INSTANCE;
    }
}
