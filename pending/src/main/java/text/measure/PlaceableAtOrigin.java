/*
 * Places the stored Placeable at offset 0, 0 in the placement scope passed to invoke, then returns
 * Unit.
 */
package text.measure;

import common.Unit;

import kotlin.jvm.functions.Function1;

import layout.Placeable;

public final class PlaceableAtOrigin implements Function1 {
    public final Placeable placeable;

    public PlaceableAtOrigin(Placeable placeable) {
        this.placeable = placeable;
    }

    @Override
    public final Object invoke(final Object scope) {
        Placeable.PlaceableScope.place((Placeable.PlaceableScope) scope, placeable, 0, 0);
        return Unit.INSTANCE;
    }
}
