/*
 * Computes lane sizes and lane start positions for a staggered grid from the measuring density and
 * constraints. It subtracts the horizontal padding from the maximum width and asks the lane
 * provider for sizes, given that width and the arrangement's spacing in pixels. The arrangement
 * then fills in each lane's start, and both arrays are returned in a LaneLayout.
 */
package staggeredgrid;

import app.ui.shared.Arrangement;
import app.ui.shared.PaddingKt;
import app.ui.shared.PaddingValues;

import diagnostics.Logger2;

import unit.Constraints;
import unit.Density;
import unit.LayoutDirection;

public final class StaggeredGridMeasurePolicy implements kotlin.jvm.functions.Function2 {

    public final PaddingValues spacing;
    public final GridCells.LaneProvider state;
    public final Arrangement.Horizontal arrangement;

    public StaggeredGridMeasurePolicy(PaddingValues spacing, GridCells.LaneProvider state, Arrangement.Horizontal arrangement) {
        this.spacing = spacing;
        this.state = state;
        this.arrangement = arrangement;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        Density density = (Density) o1;
        Constraints constraints = (Constraints) o2;

        // An unbounded maximum width only triggers a warning; measurement continues with
        // Integer.MAX_VALUE as the base width.
        if (Constraints.getMaxWidth(constraints.value) == Integer.MAX_VALUE) {
            Logger2.warn("LazyVerticalStaggeredGrid's width should be bound by parent.");
        }

        LayoutDirection layoutDirection = LayoutDirection.Ltr;
        PaddingValues spacing = this.spacing;

        float start = PaddingKt.calculateStartPadding(spacing, layoutDirection);
        float padding = PaddingKt.calculateEndPadding(spacing, layoutDirection) + start;

        // For example, a 400 px maximum width with 16 dp start and end padding at density 1 gives
        // a gridWidth of 368.
        int gridWidth = Constraints.getMaxWidth(constraints.value) - density.roundToPx(padding);

        Arrangement.Horizontal arrangement = this.arrangement;
        int gap = density.roundToPx(arrangement.getSpacing_D9Ej5fM());
        int[] laneSizes = state.calculateLanes(gridWidth, gap);

        // positions is sized for the lane count, and arrange fills it in place.
        int[] positions = new int[laneSizes.length];
        arrangement.arrange(density, gridWidth, laneSizes, layoutDirection, positions);

        return new LaneLayout(positions, laneSizes);
    }
}
