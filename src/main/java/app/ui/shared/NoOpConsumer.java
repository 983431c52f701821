/*
 * Casts the argument to PlacementScope, so any other type throws ClassCastException, then returns
 * Unit without placing anything.
 */
package app.ui.shared;

public final class NoOpConsumer implements kotlin.jvm.functions.Function1 {
    @Override
    public final Object invoke(Object obj) {
        androidx.compose.ui.layout.Placeable.PlacementScope placementScope = (androidx.compose.ui.layout.Placeable.PlacementScope) obj;
        return kotlin.Unit.INSTANCE;
    }
}
