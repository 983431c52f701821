/*
 * Places the stored Placeable at (0, 0) with zIndex 0 through place, which, unlike placeRelative,
 * does not mirror for right-to-left layouts.
 */
package app.ui.shared;

public final class StateWriter implements kotlin.jvm.functions.Function1 {
    public final androidx.compose.ui.layout.Placeable placeable;

    public StateWriter(androidx.compose.ui.layout.Placeable placeable) {
        this.placeable = placeable;
    }

    @Override
    public final Object invoke(Object obj) {

        ((androidx.compose.ui.layout.Placeable.PlacementScope) obj).place(this.placeable, 0, 0, 0.0f);
        return kotlin.Unit.INSTANCE;
    }
}
