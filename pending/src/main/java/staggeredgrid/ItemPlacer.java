/*
 * Places every placeable of every PlacedItem in the list at the item's offset plus
 * state.scrollDelta, using an animation's layer block when one is attached. The flag from
 * density.m0() splits the work. When it is set, the raw offset is saved in the animation's q
 * field. When it is clear, the offset is rebuilt from q and the animation's current value, b() is
 * called on animations whose start and end sit on the same out-of-range side, and the final offset
 * is stored in l.
 */
package staggeredgrid;

import androidx.compose.foundation.lazy.layout.u_2;
import androidx.compose.foundation.lazy.layout.y0_2;

import diagnostics.Logger2;

import graphics.LayerBlock;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import layout.Placeable;

import unit.PackedOffset;

import kotlin.Unit;

public final class ItemPlacer implements kotlin.jvm.functions.Function1 {

    public final ArrayList items;
    public final StaggeredGridMeasureState state;
    public final y0_2 density;

    public ItemPlacer(y0_2 density2, ArrayList placedItems, StaggeredGridMeasureState state) {
        this.items = placedItems;
        this.state = state;
        this.density = density2;
    }

    @Override
    public final Object invoke(Object o1) {
        Placeable.PlaceableScope scope = (Placeable.PlaceableScope) o1;

        ArrayList itemList = this.items;
        int count = itemList.size();

        for (int i = 0; i < count; i++) {
            PlacedItem placedItem = (PlacedItem) itemList.get(i);

            boolean isLookaheadScope = density.m0();

            boolean reverseLayout = placedItem.reverseLayout;
            // Integer.MIN_VALUE marks a start position that was never set; placement still goes
            // ahead after the warning.
            if (placedItem.startPosition == Integer.MIN_VALUE) {
                Logger2.warn("position() should be called first");
            }

            List placeables = placedItem.placeables;
            int size = ((Collection) placeables).size();

            for (int j = 0; j < size; j++) {
                Placeable placeable = (Placeable) placeables.get(j);
                // The size subtracted from endPosition is mainAxisSize when reverseLayout is set
                // and crossAxisSize otherwise.
                int measuredSize = reverseLayout ? placeable.mainAxisSize : placeable.crossAxisSize;

                // For example, endPosition 500 with a size of 120 gives a bound of 380; main-axis
                // positions at or below 380 count as past the end.
                int endPosition = placedItem.endPosition - measuredSize;
                int limitPosition = placedItem.limit;

                long originalOffset = placedItem.offset;
                long currentOffset = originalOffset;

                u_2 animation = placedItem.animations.getAnimation(j, placedItem.index);
                LayerBlock layerBlock = null;

                if (animation != null) {
                    // Handle layout offset transitions for animations
                    if (isLookaheadScope) {
                        // Remember the offset reached in the lookahead pass
                        animation.q = currentOffset;
                    } else {
                        // Calculate adjusted animated position for non-lookahead mode
                        long targetOffset = currentOffset;
                        // q replaces the item's own offset only when it differs from u_2.r;
                        // otherwise the item's offset is kept.
                        if (!PackedOffset.isEqual(animation.q, u_2.r)) {
                            targetOffset = animation.q;
                        }
                        currentOffset = PackedOffset.plus(targetOffset, ((PackedOffset) animation.p.getValue()).value);

                        // Don't animate items moving out of bounds
                        long animatedBounds = originalOffset;
                        long finalBounds = currentOffset;
                        int visibleStart = placedItem.mainAxis(animatedBounds);
                        // Both the unanimated and the animated main-axis positions must be on the
                        // same side for b() to be called, for example both at or below
                        // endPosition.
                        if (visibleStart <= endPosition && placedItem.mainAxis(finalBounds) <= endPosition ||
                                visibleStart >= limitPosition && placedItem.mainAxis(finalBounds) >= limitPosition) {
                            animation.b();
                        }
                    }

                    layerBlock = animation.m;
                }

                // Apply scroll delta to the calculated offset
                long scrollDelta = state.scrollDelta;
                // scrollDelta is added after the animation adjustment, so the offset later stored
                // in l includes it.
                currentOffset = PackedOffset.plus(currentOffset, scrollDelta);

                // Track the current offset for future animation calculations
                if (!isLookaheadScope && animation != null) {
                    animation.l = currentOffset;
                }

                // Place the item with or without layer block
                if (layerBlock != null) {
                    Placeable.PlaceableScope.placeWithLayer(scope, placeable, currentOffset, layerBlock);
                } else {
                    Placeable.PlaceableScope.place(scope, placeable, currentOffset);
                }
            }
        }

        Unit u = Unit.INSTANCE;
        return u;
    }
}
