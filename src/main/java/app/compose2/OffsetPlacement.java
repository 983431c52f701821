/*
 * Places the captured Placeable with placeRelative at x 0 and y equal to minus the offset, which
 * moves it up by the offset.
 */
package app.compose2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OffsetPlacement implements Function1 {

    public final int offset;
    public final androidx.compose.ui.layout.Placeable placeable;

    public OffsetPlacement(androidx.compose.ui.layout.Placeable placeable, int offset) {
        this.placeable = placeable;
        this.offset = offset;
    }

    @Override
    public final Object invoke(Object obj) {
        androidx.compose.ui.layout.Placeable.PlacementScope placementScope = (androidx.compose.ui.layout.Placeable.PlacementScope) obj;
        // Example: offset 6 gives y -6, and a negative offset moves the child down. placeRelative
        // mirrors only x, so this shift is the same in either layout direction.
        int negOffset = -offset;
        placementScope.placeRelative(placeable, 0, negOffset, 0.0f);
        return Unit.INSTANCE;
    }
}
