/*
 * Placement callback that puts the placeable captured at construction into whatever placement
 * scope it is invoked with.
 */
package text.measure;

import common.Unit;

import kotlin.jvm.functions.Function1;

import layout.Placeable;

public final class OriginPlacer implements Function1 {
    public final Placeable placeable;

    public OriginPlacer(Placeable placeable) {
        this.placeable = placeable;
    }

    @Override
    public final Object invoke(final Object scope) {
        // Same as PlaceableAtOrigin: offset 0,0, and scope must be a Placeable.PlaceableScope.
        Placeable.PlaceableScope.place((Placeable.PlaceableScope) scope, placeable, 0, 0);
        // Placing is the only effect, so invoke returns Unit.INSTANCE.
        return Unit.INSTANCE;
    }
}
