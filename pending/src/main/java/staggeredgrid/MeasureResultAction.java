/*
 * Placement callback that runs an ItemPlacer over the item list with the scope's isLookingAhead
 * flag set to true. It then resets the flag to false and reads
 * state.layoutState.measureResultState.
 */
package staggeredgrid;

import androidx.compose.foundation.lazy.layout.y0_2;

import java.util.ArrayList;

import layout.Placeable;

import kotlin.Unit;

public final class MeasureResultAction implements kotlin.jvm.functions.Function1 {

    public final StaggeredGridMeasureState state;
    public final ArrayList items;
    public final y0_2 density;

    public MeasureResultAction(y0_2 density2, ArrayList itemsList, StaggeredGridMeasureState state) {
        this.state = state;
        this.items = itemsList;
        this.density = density2;
    }

    @Override
    public final Object invoke(Object o1) {
        Placeable.PlaceableScope scope = (Placeable.PlaceableScope) o1;

        ItemPlacer lambda = new ItemPlacer(density, items, state);

        // The flag is true only around the ItemPlacer call, so the scope leaves this method with
        // isLookingAhead false.
        scope.isLookingAhead = true;
        ((kotlin.jvm.functions.Function1) lambda).invoke(scope);

        scope.isLookingAhead = false;
        state.layoutState.measureResultState.getValue();

        Unit u = Unit.INSTANCE;
        return u;
    }
}
