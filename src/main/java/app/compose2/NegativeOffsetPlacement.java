/*
 * Places the captured Placeable with placeRelative at x equal to minus the offset and y equal to
 * 0.
 */
package app.compose2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NegativeOffsetPlacement implements Function1 {

    public final int offset;
    public final androidx.compose.ui.layout.Placeable placeable;

    public NegativeOffsetPlacement(androidx.compose.ui.layout.Placeable placeable, int offset) {
        this.placeable = placeable;
        this.offset = offset;
    }

    @Override
    public final Object invoke(Object obj) {
        androidx.compose.ui.layout.Placeable.PlacementScope placementScope = (androidx.compose.ui.layout.Placeable.PlacementScope) obj;
        // Example: offset 8 places the child at x -8, and a negative offset moves it right
        // instead. placeRelative mirrors x in right-to-left layouts, so the shift follows the
        // layout direction.
        int negOffset = -offset;
        placementScope.placeRelative(placeable, negOffset, 0, 0.0f);
        return Unit.INSTANCE;
    }
}
